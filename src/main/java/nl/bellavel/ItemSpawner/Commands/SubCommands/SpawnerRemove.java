/*
 * Deletes a spawner chosen by name on the command line. The key is resolved through
 * SpawnerManager, and an unknown key is reported and ends the command. A found spawner is passed
 * to deleteSpawner before the removal is confirmed.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.List;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class SpawnerRemove extends SubCommand {

    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Remove the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"remove"};
    }

    @Override
    protected int getPlayerArguments() {
        return 1;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        // The only argument is the spawner key, so completion lists the keys SpawnerManager
        // returns from getAllKeys.
        bigList.add(SpawnerManager.getInstance().getAllKeys());
        return bigList;
    }

    @Override
    protected Permission getPermission() {
        return Permission.ADMIN;
    }

    @Override
    protected void onCommand(Player player, String[] args) {
        Spawner spawner = SpawnerManager.getInstance().getSpawner(args[0]);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }
        SpawnerManager.getInstance().deleteSpawner(spawner);
        // The key is read from the local reference after deletion, so the reply still names the
        // removed spawner.
        Messages.SPAWNER_REMOVE.send(player, spawner.key);
    }
}
