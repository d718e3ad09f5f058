package nl.bellavel.ItemSpawner.Spawners;

import nl.bellavel.ItemSpawner.Data.FileHandler;
import nl.bellavel.ItemSpawner.Data.Utils.ConfigKeyAdapter;
import nl.bellavel.ItemSpawner.Data.Utils.ConfigKeyInstance;
import nl.bellavel.ItemSpawner.Utils.Statics;
import nl.bellavel.ItemSpawner.Utils.TimeHandler;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Per-spawner settings, stored under spawner.<key> in the spawners file.
 */
public class SpawnerData
{
	/**
	 * Also the section name; delete() clears "spawner." + key.
	 */
	public final String key;

	private final ConfigKeyInstance<String> LOCATION;
	public final ConfigKeyInstance<Integer> SPEED; // Amount of ticks between drops
	public final ConfigKeyInstance<Object> ITEM; // Item to drop
	public final ConfigKeyInstance<Double> RANGE; // Hard range for activation (negative for always active)
	public final ConfigKeyInstance<Double> SPREAD; // Spread radius of the drop
	public final ConfigKeyInstance<Boolean> DROP_NATURALLY; // Let the drops fall by normal physics or spawn straight down
	public final ConfigKeyInstance<Integer> LIFETIME; // Amount of ticks an item is allowed to live (negative for default despawning)

	/** Storage unit for the temporary boost data of a spawner */
	public record BoostData(long endTick, int extraAmount){}

	/**
	 * Null until setBoost; held only in memory, never written to the file.
	 */
	private BoostData boostData = null;

	public SpawnerData(String key)
	{
		this.key = key;

		// The default location has a null world.
		LOCATION = new ConfigKeyInstance<>(ConfigKeyAdapter.stringKey(FileHandler.SPAWNERS_FILE, "spawner.%.location", Statics.getStringFromLocation(new Location(null, 0, 0,0))), key);
		SPEED = new ConfigKeyInstance<>(ConfigKeyAdapter.integerKey(FileHandler.SPAWNERS_FILE, "spawner.%.speed", 20), key);
		ITEM = new ConfigKeyInstance<>(ConfigKeyAdapter.objectKey(FileHandler.SPAWNERS_FILE, "spawner.%.item", new ItemStack(Material.DIRT)), key);
		RANGE = new ConfigKeyInstance<>(ConfigKeyAdapter.doubleKey(FileHandler.SPAWNERS_FILE, "spawner.%.activation-range", 10.0), key);
		SPREAD = new ConfigKeyInstance<>(ConfigKeyAdapter.doubleKey(FileHandler.SPAWNERS_FILE, "spawner.%.spread", 0.0), key);
		DROP_NATURALLY = new ConfigKeyInstance<>(ConfigKeyAdapter.booleanKey(FileHandler.SPAWNERS_FILE, "spawner.%.drop-naturally", false), key);
		LIFETIME = new ConfigKeyInstance<>(ConfigKeyAdapter.integerKey(FileHandler.SPAWNERS_FILE, "spawner.%.lifetime", 60), key);

		boolean firstTime = !LOCATION.isSet(); // Checked before LOCATION gets its default set
		LOCATION.setDefault(firstTime);
		SPEED.setDefault(firstTime);
		RANGE.setDefault(firstTime);
		SPREAD.setDefault(firstTime);
		DROP_NATURALLY.setDefault(firstTime);
		LIFETIME.setDefault(firstTime);
		ITEM.setDefault(firstTime);
	}

	public Location getLocation()
	{
		// Parsed from the stored string on every call.
		return Statics.getLocationFromString(LOCATION.get());
	}

	public void setLocation(Location location)
	{
		// getLocation later returns the rounded value, not the location passed in.
		location = Statics.roundToHalf(location);
		LOCATION.set(Statics.getStringFromLocation(location));
	}

	void delete()
	{
		// Removes the whole section for this key in one step.
		FileHandler.SPAWNERS_FILE.get().set("spawner." + key, null);
	}

	public BoostData getBoost()
	{
		return boostData;
	}

	public void setBoost(long durationSec, int addAmount)
	{
		// Uses 20 ticks per second: 30 seconds set at tick 1000 ends at tick 1600.
		this.boostData = new BoostData(durationSec * TimeHandler.SEC + TimeHandler.getCurrTick(), addAmount);
	}
}
