/*
 * Declares the plugin's settings as static ConfigKey fields. The private constructor collects them
 * by reflection into KEYS, so adding a setting only needs a new ConfigKey field. reload re-reads
 * the settings file, then calls setDefault on each collected key and logs when debug mode is on.
 */
package nl.bellavel.ItemSpawner.Data;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import nl.bellavel.ItemSpawner.Data.Utils.ConfigKey;
import nl.bellavel.ItemSpawner.Data.Utils.ConfigKeyAdapter;
import nl.bellavel.ItemSpawner.Utils.Messages;

public final class ConfigData
{
	public static final ConfigKey<Boolean> DEBUG = ConfigKeyAdapter.booleanKey(FileHandler.SETTINGS_FILE, "debug", false).hide(); // Enable debugging

	public static final ConfigKey<Boolean> BSTATS = ConfigKeyAdapter.booleanKey(FileHandler.SETTINGS_FILE, "bstats", true).hide(); // Enable bStats
	public static final ConfigKey<Boolean> HIDE_WARNING = ConfigKeyAdapter.booleanKey(FileHandler.SETTINGS_FILE, "hide-warns", false).hide(); // Hide the warning messages
	public static final ConfigKey<String> UPDATE_URL = ConfigKeyAdapter.stringKey(FileHandler.SETTINGS_FILE, "update-url", "").hide(); // Where the newest version number is read

	public static final ConfigKey<Boolean> SKIP_LOST_TICKS = ConfigKeyAdapter.booleanKey(FileHandler.SETTINGS_FILE, "itemspawner.skip-lost-ticks", true);

	/**
	 * This line must stay below the ConfigKey fields. Static initializers run top to bottom, so
	 * the constructor's reflection would read null keys if instance were created first.
	 */
	private static final ConfigData instance = new ConfigData();
	private static List<ConfigKey<?>> KEYS;

	private ConfigData()
	{
		KEYS = new ArrayList<>();
		try
		{
			for (Field declaredField : this.getClass().getDeclaredFields())
			{
				// Only fields whose declared type is exactly ConfigKey are collected. Because
				// these fields are static, get(this) ignores its argument.
				if (declaredField.getType().equals(ConfigKey.class))
					KEYS.add((ConfigKey<?>) declaredField.get(this));
			}
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}

	public static ConfigData getInstance()
	{
		return instance;
	}

	public void reload()
	{
		// The file is reloaded before the keys are touched, so setDefault works against the
		// freshly loaded contents.
		FileHandler.SETTINGS_FILE.reload();

		for (ConfigKey<?> key : KEYS)
			key.setDefault(false);

		checkForValidData();

		if (DEBUG.get())
			Messages.DEBUG.sendConsole("Debugmodus enabled. Be aware for spam!");
	}

	private void checkForValidData()
	{
	}

	public void printInitData()
	{
		// The count covers only the ConfigKey fields found by the constructor.
		Messages.PLUGIN.sendConsole("Loading " + KEYS.size() + " config values");
	}
}
