/*
 * Sets the range of the player's selected spawner from one decimal argument. It follows the same
 * chain as the other edit commands: the selection key from player metadata is resolved through
 * SpawnerManager, then the argument is parsed. RANGE is written only after both succeed.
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

public class SpawnerEditRange extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Edit the Range of the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"edit", "range"};
    }

    @Override
    protected int getPlayerArguments() {
        return 1;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        // Suggestions are the whole numbers 0 to 9, but any double is accepted, so fractional
        // ranges can be typed by hand.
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

        // The first metadata entry holds the spawner key; a key whose spawner was removed yields
        // null below.
        String name = player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString();
        Spawner spawner = SpawnerManager.getInstance().getSpawner(name);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }
        double number;
        try {
            // Double.parseDouble takes values such as 2.5 or -1. The echoed number uses Java's
            // double text, so typing 3 confirms as 3.0.
            number = Double.parseDouble(args[0]);
        } catch (NumberFormatException ex) {
            Messages.EXCEPT_NUMBER.send(player, args[0]);
            return;
        }
        spawner.RANGE.set(number);
        Messages.SPAWNER_EDIT_RANGE.send(player, number + "");
    }
}
