/*
 * Pairs each value type with the FileConfiguration getter that reads it, so that a key's get()
 * passes the file, the path and the default straight to that getter.
 */
package nl.bellavel.ItemSpawner.Data.Utils;

import nl.bellavel.ItemSpawner.Data.FileHandler;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Builds keys of each value type with the matching getter.
 */
public final class ConfigKeyAdapter
{
	public static ConfigKey<Boolean> booleanKey(FileHandler.DataFile file, String path, boolean defaultValue)
	{
		return new ConfigKey<>(file, path, defaultValue, FileConfiguration::getBoolean);
	}

	public static ConfigKey<Integer> integerKey(FileHandler.DataFile file, String path, int defaultValue)
	{
		return new ConfigKey<>(file, path, defaultValue, FileConfiguration::getInt);
	}

	public static ConfigKey<Double> doubleKey(FileHandler.DataFile file, String path, double defaultValue)
	{
		return new ConfigKey<>(file, path, defaultValue, FileConfiguration::getDouble);
	}

	public static ConfigKey<String> stringKey(FileHandler.DataFile file, String path, String defaultValue)
	{
		return new ConfigKey<>(file, path, defaultValue, FileConfiguration::getString);
	}

	public static ConfigKey<Object> objectKey(FileHandler.DataFile file, String path, Object defaultValue)
	{
		// This uses the plain get(path, default), which returns whatever object is stored. Callers
		// cast it, as the tests do with ItemStack.
		return new ConfigKey<>(file, path, defaultValue, FileConfiguration::get);
	}
}
