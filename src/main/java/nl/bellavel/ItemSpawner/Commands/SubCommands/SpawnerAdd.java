/*
 * Creates a named spawner at the player's position and makes it that player's selection. onCommand
 * asks SpawnerManager to add the name and places the new spawner at the player's location. It then
 * stores the spawner's key as player metadata under Keys.SPAWNER_SELECTED_KEY, which the edit
 * commands in this package read back to find their target.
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

public class SpawnerAdd extends SubCommand {

    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Add a new itemspawner at your location";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"add"};
    }

    @Override
    protected int getPlayerArguments() {
        return 1;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        bigList.add(List.of("<name>"));
        return bigList;
    }

    @Override
    protected boolean playerOnly() {
        return true;
    }

    @Override
    protected Permission getPermission() {
        return Permission.ADMIN;
    }

    @Override
    protected void onCommand(Player player, String[] args) {
        // args[0] is the single player argument, the name. A null result means the name could not
        // be added; it is reported as an existing spawner and nothing changes.
        Spawner spawner = SpawnerManager.getInstance().addSpawner(args[0]);
        if (spawner == null) {
            Messages.EXCEPT_EXISTS.send(player);
            return;
        }
        spawner.setLocation(player.getLocation());
        Messages.SPAWNER_ADD.send(player, spawner.key);

        // Setting the selection here lets an edit command run straight after add, with no separate
        // select step.
        player.setMetadata(Keys.SPAWNER_SELECTED_KEY, new FixedMetadataValue(ItemSpawner.get(), spawner.key));
        Messages.SPAWNER_SELECT.send(player, spawner.key);
    }
}
