/*
 * Moves the player's selected spawner to where the player stands, then teleports the player onto
 * the spawner's new location. It takes no number argument; the target comes from the selection
 * metadata. A missing selection or a removed spawner stops the command before anything changes.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;

public class SpawnerEditLocation extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Edit the Location of the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"edit", "location"};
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

        // Only the first metadata value under the selection key is used as the spawner name.
        String name = player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString();
        Spawner spawner = SpawnerManager.getInstance().getSpawner(name);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }

        spawner.setLocation(player.getLocation());
        // The position is read back through getLocation, so the teleport target is whatever
        // setLocation stored.
        player.teleport(spawner.getLocation());
        Messages.SPAWNER_EDIT_LOCATION.send(player);
    }
}
