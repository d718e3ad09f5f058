/*
 * Sets the lifetime value of the player's currently selected spawner from one integer argument.
 * The selection is the spawner key stored as player metadata under Keys.SPAWNER_SELECTED_KEY, as
 * the add command does. onCommand resolves that key through SpawnerManager, parses the number, and
 * only then writes LIFETIME, so a failure at any step leaves the spawner unchanged.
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

public class SpawnerEditLifetime extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Edit the Lifetime of the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"edit", "lifetime"};
    }

    @Override
    protected int getPlayerArguments() {
        return 1;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        // Suggests 0 through 9 as hints only; onCommand accepts any value that parses as an int.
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

        // Only the first metadata value is read. The selection may name a spawner that has since
        // been removed, which the null check below catches.
        String name = player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString();
        Spawner spawner = SpawnerManager.getInstance().getSpawner(name);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }
        int number;
        try {
            // Integer.parseInt rejects decimals, so '2.5' is echoed back in the number error
            // rather than rounded.
            number = Integer.parseInt(args[0]);
        } catch (NumberFormatException ex) {
            Messages.EXCEPT_NUMBER.send(player, args[0]);
            return;
        }
        spawner.LIFETIME.set(number);
        Messages.SPAWNER_EDIT_LIFETIME.send(player, number + "");
    }
}
