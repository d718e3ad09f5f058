/*
 * Handles the select subcommand. It looks up a spawner by the key the player typed and stores that
 * key as plugin metadata on the player under Keys.SPAWNER_SELECTED_KEY, so that other code can
 * read which spawner the player picked. Tab completion offers the keys of all spawners currently
 * loaded.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.List;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.ItemSpawner;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.jetbrains.annotations.Nullable;

public class SpawnerSelect extends SubCommand
{
	@Override
	protected String getCommand()
	{
		return "itemspawner";
	}

	@Override
	protected String getDescription()
	{
		return "Edit the selected itemspawner";
	}

	@Override
	protected String[] getArgs()
	{
		return new String[]{ "select" };
	}

	@Override
	protected int getPlayerArguments()
	{
		return 1;
	}

	@Override
	protected @Nullable List<List<String>> getTabComplete()
	{
		List<List<String>> bigList = new ArrayList<>();

		// The keys are read from the manager each time completion runs, so spawners added or
		// deleted since the last call are reflected.
		bigList.add(SpawnerManager.getInstance().getAllKeys());

		return bigList;
	}

	@Override
	protected Permission getPermission()
	{
		return Permission.ADMIN;
	}

	@Override
	protected void onCommand(Player player, String[] args)
	{
		// Lookup is an exact, case-sensitive match on args[0]. An unknown key only sends an error
		// and leaves any earlier selection in place.
		Spawner spawner = SpawnerManager.getInstance().getSpawner(args[0]);
		if (spawner == null)
		{
			Messages.EXCEPT_NON_EXISTS.send(player);
			return;
		}

		// Metadata set again by the same plugin replaces the old value, so selecting another
		// spawner overwrites the previous choice.
		player.setMetadata(Keys.SPAWNER_SELECTED_KEY, new FixedMetadataValue(ItemSpawner.get(), spawner.key));
		Messages.SPAWNER_SELECT.send(player, spawner.key);
	}

	public static String cmdUsage()
	{
		return "/itemspawner select <spawner>";
	}
}
