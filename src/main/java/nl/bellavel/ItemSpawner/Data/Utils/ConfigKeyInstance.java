package nl.bellavel.ItemSpawner.Data.Utils;

/**
 * A key for one spawner: each % in the path stands for the spawner's key.
 */
public class ConfigKeyInstance<T> extends ConfigKey<T>
{
	public ConfigKeyInstance(ConfigKey<T> key, String instance)
	{
		super(key.file, key.path.replace("%", instance), key.defaultValue, key.getter);
	}
}
