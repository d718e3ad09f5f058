/*
 * Forwards each player join to Updater.onPlayerJoin at MONITOR priority, so it runs after other
 * handlers have seen the join.
 */
package nl.bellavel.ItemSpawner.Events.SubEvents;

import nl.bellavel.ItemSpawner.Utils.Updater;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public final class PlayerJoin implements Listener
{
	/** @param e Bukkit Event */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		Updater.onPlayerJoin(e.getPlayer());
	}
}
