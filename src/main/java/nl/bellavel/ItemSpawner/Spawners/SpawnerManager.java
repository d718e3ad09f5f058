/*
 * Singleton that builds a Spawner for each key under the spawner section of the spawners file,
 * keeps them in a list and ticks them. Its gameID is the session tag written on spawned items and
 * stands. deleteInstance drops the instance, reloads the file and removes every tagged entity, so
 * the next getInstance builds a new manager with a new gameID and freshly loaded spawners.
 */
package nl.bellavel.ItemSpawner.Spawners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import nl.bellavel.ItemSpawner.Data.FileHandler;
import nl.bellavel.ItemSpawner.ItemSpawner;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;

import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class SpawnerManager
{
	private final List<Spawner> spawnerList = new ArrayList<>();
	/**
	 * Never zero: nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, and the +1 shifts the range to
	 * 1 through MAX_VALUE - 1.
	 */
	public final int gameID = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
	private static SpawnerManager instance = null;

	private SpawnerManager()
	{
		ConfigurationSection cs = FileHandler.SPAWNERS_FILE.get().getConfigurationSection("spawner");
		// A missing section leaves the list empty, which printInitData reports as a warning.
		if (cs == null) return;

		for (String key : cs.getKeys(false))
		{
			try
			{
				spawnerList.add(new Spawner(key));
			}
			catch (IllegalArgumentException ex)
			{
				// A key whose Spawner constructor throws IllegalArgumentException is logged and
				// skipped, so one bad entry doesn't stop the rest from loading.
				Messages.WARN.sendConsole(ex.toString());
			}
		}
	}

	public static SpawnerManager getInstance()
	{
		if (instance == null)
			instance = new SpawnerManager();

		return instance;
	}

	public static void deleteInstance()
	{
		// The tagged entities are removed across all worlds regardless of their gameID, since the
		// old ID goes away with this instance.
		instance = null;

		// Load again
		FileHandler.SPAWNERS_FILE.reload();

		// Clean up all items that might have been invalidly saved after reloading
		for (World world : ItemSpawner.get().getServer().getWorlds())
			for (Entity entity : world.getEntities())
				if (entity.getPersistentDataContainer().has(Keys.SESSION_KEY))
					entity.remove();
	}

	public void printInitData()
	{
		if (spawnerList.isEmpty())
		{
			Messages.WARN.sendConsole("Loading an empty spawners file. This is an error or first startup.");
		}
		else
		{
			Messages.PLUGIN.sendConsole("Loading " + spawnerList.size() + " spawners.");
		}
	}

	public Spawner addSpawner(String key)
	{
		// A null result means the key is already taken. The existing spawner is left untouched.
		if (getSpawner(key) != null)
			return null;

		Spawner spawner = new Spawner(key);
		spawnerList.add(spawner);
		return spawner;
	}

	public @Nullable Spawner getSpawner(String key)
	{
		// Linear scan with an exact, case-sensitive match; the first match in the list wins.
		return spawnerList.stream().filter(spawner -> spawner.key.equals(key)).findFirst().orElse(null);
	}

	public List<String> getAllKeys()
	{
		return spawnerList.stream().map(spawner -> spawner.key).collect(Collectors.toList());
	}

	public void deleteSpawner(Spawner spawner)
	{
		// Removed from the list first so it is not ticked again. Spawner.delete then clears its
		// section in the loaded spawners config and removes its stand.
		spawnerList.remove(spawner);
		spawner.delete();
	}

	public void tick()
	{
		spawnerList.forEach(Spawner::tick);
	}
}
