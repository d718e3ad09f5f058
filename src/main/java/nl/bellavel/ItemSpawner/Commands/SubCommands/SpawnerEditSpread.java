/*
 * Sets the spread of the player's selected spawner from one decimal argument. The spawner key
 * comes from the selection metadata and is looked up in SpawnerManager. SPREAD is written only
 * when the spawner exists and the argument parses as a double; otherwise a message is sent and
 * nothing changes.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class SpawnerEditSpread extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Edit the Spread of the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"edit", "spread"};
    }

    @Override
    protected int getPlayerArguments() {
        return 1;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        // Tab completion offers 0 to 9, but onCommand accepts any double, including fractions.
        bigList.add(IntStream.rangeClosed(0, 9)
                .mapToObj(String::valueOf)
                .collect(Collectors.toList()));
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

        // Only the first value under the selection key is read as the spawner name.
        String name = player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString();
        Spawner spawner = SpawnerManager.getInstance().getSpawner(name);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }
        double number;
        try {
            // Parsing as a double lets '0.5' through. The reply shows the parsed value, so '2' is
            // confirmed as '2.0'.
            number = Double.parseDouble(args[0]);
        } catch (NumberFormatException ex) {
            Messages.EXCEPT_NUMBER.send(player, args[0]);
            return;
        }
        spawner.SPREAD.set(number);
        Messages.SPAWNER_EDIT_SPREAD.send(player, number + "");
    }
}
