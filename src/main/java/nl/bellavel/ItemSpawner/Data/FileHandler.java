package nl.bellavel.ItemSpawner.Data;

import java.io.File;
import java.io.IOException;

import nl.bellavel.ItemSpawner.ItemSpawner;
import nl.bellavel.ItemSpawner.Utils.Messages;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's YAML files in its data folder; each is read when this class loads.
 */
public final class FileHandler
{
	public static final DataFile SETTINGS_FILE = new DataFile("settings.yml");
	public static final DataFile SPAWNERS_FILE = new DataFile("spawners.yml");

	private static final FileHandler instance = new FileHandler();

	private FileHandler()
	{
	}

	public static FileHandler get()
	{
		return instance;
	}

	public void saveAllFiles()
	{
		SETTINGS_FILE.save();
		SPAWNERS_FILE.save();
	}

	public static final class DataFile
	{
		private final File file;
		private YamlConfiguration config;

		private DataFile(String name)
		{
			file = new File(ItemSpawner.get().getDataFolder(), name);
			reload();
		}

		public YamlConfiguration get()
		{
			return config;
		}

		/** Reads the file again; a missing file reads as empty. */
		public void reload()
		{
			config = YamlConfiguration.loadConfiguration(file);
		}

		private void save()
		{
			try
			{
				config.save(file);
			}
			catch (IOException e)
			{
				Messages.WARN.sendConsole("Could not save " + file.getName() + ": " + e.getMessage());
			}
		}
	}
}
