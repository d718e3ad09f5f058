package nl.bellavel.ItemSpawner.Data.Utils;

import nl.bellavel.ItemSpawner.Data.FileHandler;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * One value in a file: its path, its default and how it is read.
 */
public class ConfigKey<T>
{
	final FileHandler.DataFile file;
	final String path;
	final T defaultValue;
	final TriFunction<FileConfiguration, String, T, T> getter;

	/** A hidden key is read with its default but never written into the file. */
	private boolean hidden = false;

	public ConfigKey(FileHandler.DataFile file, String path, T defaultValue, TriFunction<FileConfiguration, String, T, T> getter)
	{
		this.file = file;
		this.path = path;
		this.defaultValue = defaultValue;
		this.getter = getter;
	}

	public ConfigKey<T> hide()
	{
		hidden = true;
		return this;
	}

	public T get()
	{
		return getter.apply(file.get(), path, defaultValue);
	}

	public void set(T value)
	{
		file.get().set(path, value);
	}

	public boolean isSet()
	{
		return file.get().isSet(path);
	}

	/**
	 * Writes the default where the path holds nothing yet, or anew when overwrite is true.
	 */
	public void setDefault(boolean overwrite)
	{
		if (!hidden && (overwrite || !isSet()))
			set(defaultValue);
	}
}
