/*
 * Registers the chunk-load cleanup and player-join listeners with the server's plugin manager,
 * using the plugin instance from ItemSpawner.get().
 */
package nl.bellavel.ItemSpawner.Events;

import nl.bellavel.ItemSpawner.Events.SubEvents.EntityLoad;
import nl.bellavel.ItemSpawner.Events.SubEvents.PlayerJoin;
import nl.bellavel.ItemSpawner.ItemSpawner;

import org.bukkit.plugin.PluginManager;

public final class EventManager
{
	public static void setupEvents()
	{
		final PluginManager manager = ItemSpawner.get().getServer().getPluginManager();
		manager.registerEvents(new EntityLoad(), ItemSpawner.get());
		manager.registerEvents(new PlayerJoin(), ItemSpawner.get());
	}
}
