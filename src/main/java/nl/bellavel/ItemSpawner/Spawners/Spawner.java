/*
 * Adds runtime state to a spawner's stored settings: a marker armor stand at its location and the
 * tick of its next drop. SpawnerManager.tick calls tick on each spawner. tick makes sure the stand
 * exists, then stops if the stand isn't ticking or, when RANGE is zero or more, if no player is
 * within RANGE of it. Otherwise, once nextSpawnTick is reached, it hands the spawner to
 * ItemManager to drop an item.
 */
package nl.bellavel.ItemSpawner.Spawners;

import java.util.List;

import nl.bellavel.ItemSpawner.Data.ConfigData;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.TimeHandler;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.persistence.PersistentDataType;

public class Spawner extends SpawnerData
{
	private ArmorStand armorStand;

	/**
	 * Absolute TimeHandler tick, first set one SPEED interval after construction, so a new spawner
	 * waits a full interval before its first drop.
	 */
	private long nextSpawnTick;

	public Spawner(String key)
	{
		super(key);

		this.nextSpawnTick = TimeHandler.getCurrTick() + SPEED.get();
	}

	@Override
	void delete()
	{
		super.delete();

		// No stand exists yet when the spawner is deleted before its first tick.
		if (armorStand != null)
			armorStand.remove();
	}

	@Override
	public void setLocation(Location location)
	{
		super.setLocation(location);

		// A removed stand is no longer valid, so the next tick's spawnArmorStand builds a fresh
		// one at the new location.
		if (armorStand != null)
			armorStand.remove();
	}

	void tick()
	{
		spawnArmorStand();

		if (!armorStand.isTicking())
		{
			return;
		}

		double range = RANGE.get();
		if (range >= 0)
		{
			List<Entity> nearby = armorStand.getNearbyEntities(RANGE.get(), RANGE.get(), RANGE.get());
			boolean isActivated = nearby.stream().anyMatch(entity -> entity instanceof Player);

			if (!isActivated)
				return;
		}

		if (nextSpawnTick <= TimeHandler.getCurrTick())
		{
			// Example with SPEED 20 and a drop due at tick 100 but handled at 160: skipping sets
			// the next drop to 180. Without skipping it becomes 120, and the spawner then drops on
			// each following tick until it passes 160.
			if (ConfigData.SKIP_LOST_TICKS.get())
				nextSpawnTick  = TimeHandler.getCurrTick() + SPEED.get();
			else
				nextSpawnTick += SPEED.get();

			ItemManager.getInstance().spawnItem(this);
		}
	}

	private void spawnArmorStand()
	{
		if (armorStand != null && armorStand.isValid())
			return;

		if (armorStand != null)
			armorStand.remove();

		armorStand = getLocation().getWorld().spawn(getLocation(), ArmorStand.class, CreatureSpawnEvent.SpawnReason.CUSTOM);
		armorStand.setArms(false); // No weapon renders when holding an item
		armorStand.setMarker(true); // No hitbox
		// The debug flag is read only when the stand spawns, so an existing stand keeps its look
		// until it is rebuilt.
		armorStand.setVisible(ConfigData.DEBUG.get());
		armorStand.setSmall(true);
		armorStand.setGravity(false);
		armorStand.setCustomNameVisible(ConfigData.DEBUG.get());
		armorStand.customName(Messages.formatLegacy(key));
		// The session tag lets chunk-load and reload cleanup remove this stand once the gameID
		// changes.
		armorStand.getPersistentDataContainer().set(Keys.SESSION_KEY, PersistentDataType.INTEGER, SpawnerManager.getInstance().gameID);
	}
}
