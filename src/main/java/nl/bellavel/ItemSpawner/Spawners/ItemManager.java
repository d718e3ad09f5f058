package nl.bellavel.ItemSpawner.Spawners;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import nl.bellavel.ItemSpawner.ItemSpawner;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.TimeHandler;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Vector;

/**
 * Drops spawner items and removes those with a lifetime once they have lived that many ticks.
 */
public class ItemManager
{
	private static ItemManager instance = null;

	/**
	 * Tracked item mapped to its lifetime in ticks; only items with lifetime >= 0 are added.
	 */
	private final HashMap<Item, Long> spawnedItems = new HashMap<>();

	private ItemManager()
	{
	}

	public static ItemManager getInstance()
	{
		if (instance == null)
			instance = new ItemManager();

		return instance;
	}

	/**
	 * Removes every entity carrying the session key in all worlds, spawner armor stands included,
	 * not only items.
	 */
	public static void deleteInstance()
	{
		instance = null;

		// Clean up all items
		for (World world : ItemSpawner.get().getServer().getWorlds())
			for (Entity entity : world.getEntities())
				if (entity.getPersistentDataContainer().has(Keys.SESSION_KEY))
					entity.remove();
	}

	public void spawnItem(SpawnerData spawnerData)
	{
		ItemStack itemStack = (ItemStack) spawnerData.ITEM.get();
		Location location = spawnerData.getLocation();
		long lifetime = spawnerData.LIFETIME.get();

		double spread = spawnerData.SPREAD.get();
		if (spread > 0)
		{
			Random random = new Random();
			// Both offsets are horizontal (x and z) in [-spread, spread); spread 1.5 moves the
			// drop up to 1.5 blocks on each axis.
			double x = random.nextDouble(-spread, spread);
			double z = random.nextDouble(-spread, spread);
			// Location.add changes location in place.
			location.add(x, 0, z);
		}

		// Go up till air to prevent clipping
		while (!location.toBlockLocation().getBlock().isEmpty())
			location = location.add(0, 0.2d, 0);

		// Add the boost
		if (spawnerData.getBoost() != null && spawnerData.getBoost().endTick() >= TimeHandler.getCurrTick())
		{
			// The boost holds up to and including its end tick; its extra amount goes on a copy, so
			// the spawner's stored stack keeps its amount.
			itemStack = itemStack.clone();
			itemStack.add(spawnerData.getBoost().extraAmount());
		}

		// Spawn the item
		Item dropItem = location.getWorld().dropItem(location, itemStack);

		// Set persistent data for cleanup on reload
		dropItem.getPersistentDataContainer().set(Keys.SESSION_KEY, PersistentDataType.INTEGER, SpawnerManager.getInstance().gameID);

		// Calculate the velocity
		if (!spawnerData.DROP_NATURALLY.get())
		{
			// A zero velocity cancels the toss dropItem gives, so the item falls straight down.
			dropItem.setVelocity(new Vector());
		}

		// Cleanup the items
		if (lifetime >= 0)
		{
			// Vanilla despawning is switched off so tick() alone decides removal; lifetime 0
			// removes the item on the next tick.
			dropItem.setWillAge(false);
			dropItem.setUnlimitedLifetime(true);
			spawnedItems.put(dropItem, lifetime);
		}
	}

	public void tick()
	{
		// Expired items are collected first because removing from spawnedItems inside forEach
		// would throw ConcurrentModificationException.
		HashSet<Item> deleteList = new HashSet<>();

		spawnedItems.forEach((spawnedItem, lifetime) -> {
			// An item picked up or otherwise removed stops aging, so it is dropped from the map too.
			if (!spawnedItem.isValid() || spawnedItem.getTicksLived() >= lifetime)
			{
				deleteList.add(spawnedItem);
			}
		});

		for (Item item : deleteList)
		{
			item.remove();
			spawnedItems.remove(item);
		}
	}
}
