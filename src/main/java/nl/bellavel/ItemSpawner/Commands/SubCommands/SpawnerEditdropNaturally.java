/*
 * Flips the drop-naturally flag of the player's selected spawner between true and false. It takes
 * no player arguments; the target comes from the selection metadata, resolved through
 * SpawnerManager. The new flag value is sent back to the player.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.List;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class SpawnerEditdropNaturally extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Edit the  DropNaturally of the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"edit", "drop-naturally"};
    }

    @Override
    protected int getPlayerArguments() {
        return 0;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        // The '[toggle]' entry is only a hint, since the command reads no argument.
        bigList.add(List.of("[toggle]"));
        return bigList;
    }

    @Override
    protected Permission getPermission() {
        return Permission.ADMIN;
    }

    @Override
    protected void onCommand(Player player, String[] args) {
        if (!player.hasMetadata(Keys.SPAWNER_SELECTED_KEY)) {
            Messages.EXCEPT_SELECT.send(player, SpawnerSelect.cmdUsage());
            return;
        }

        String name = player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString();
        Spawner spawner = SpawnerManager.getInstance().getSpawner(name);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }

        // The current value is read before writing so the reply can show the new state: a spawner
        // at false becomes true, and the player sees 'true'. Running the command twice restores
        // the original value.
        boolean current = spawner.DROP_NATURALLY.get();
        spawner.DROP_NATURALLY.set(!current);
        Messages.SPAWNER_EDIT_DROP.send(player, !current + "");
    }
}
