/*
 * When a chunk loads, removes each entity in it that carries a session tag different from the
 * current SpawnerManager gameID. This clears items and stands left over from an earlier session.
 */
package nl.bellavel.ItemSpawner.Events.SubEvents;

import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.persistence.PersistentDataType;

public class EntityLoad implements Listener
{
	@EventHandler(priority = EventPriority.MONITOR)
	public void onChunkLoad(ChunkLoadEvent e)
	{
		// If no manager exists yet, the getInstance call builds one, which loads the spawners from
		// file.
		for (Entity entity : e.getChunk().getEntities())
		{
			// Remove entities left over from an earlier session
			if(entity.getPersistentDataContainer().has(Keys.SESSION_KEY) && entity.getPersistentDataContainer().get(Keys.SESSION_KEY, PersistentDataType.INTEGER) != SpawnerManager.getInstance().gameID)
			{
				entity.remove();
			}
		}
	}
}
