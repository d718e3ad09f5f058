package nl.bellavel.ItemSpawner;

import nl.bellavel.ItemSpawner.Commands.CommandManager;
import nl.bellavel.ItemSpawner.Data.ConfigData;
import nl.bellavel.ItemSpawner.Events.EventManager;
import nl.bellavel.ItemSpawner.Spawners.ItemManager;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.TimeHandler;
import nl.bellavel.ItemSpawner.Utils.Updater;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The start: loads the settings and the spawners, registers the events and the command, and
 * starts the clock and the update check.
 */
public final class ItemSpawner extends JavaPlugin
{
	private static ItemSpawner instance;

	public static ItemSpawner get()
	{
		return instance;
	}

	@Override
	public void onEnable()
	{
		instance = this;

		ConfigData.getInstance().reload();
		ConfigData.getInstance().printInitData();
		SpawnerManager.getInstance().printInitData();

		EventManager.setupEvents();
		CommandManager.setupCommands();
		TimeHandler.getInstance().start();
		Updater.setupUpdater();
	}

	@Override
	public void onDisable()
	{
		// The last save writes both files before the spawners are dropped.
		TimeHandler.getInstance().stop();
		ItemManager.deleteInstance();
		SpawnerManager.deleteInstance();
	}
}
