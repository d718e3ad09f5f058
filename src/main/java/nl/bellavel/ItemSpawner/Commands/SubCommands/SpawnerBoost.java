/*
 * Applies a temporary boost to a spawner named on the command line, taking the spawner key, an
 * item amount and a duration in seconds. Each argument is checked in order, and the first failure
 * sends its message and stops. No boost is applied unless all three are valid.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class SpawnerBoost extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Boost the spawner temporarily with increased items";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"boost"};
    }

    @Override
    protected int getPlayerArguments() {
        return 3;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        bigList.add(SpawnerManager.getInstance().getAllKeys());
        bigList.add(Collections.singletonList("<amount>"));
        bigList.add(Collections.singletonList("<seconds>"));
        return bigList;
    }

    @Override
    protected Permission getPermission() {
        return Permission.ADMIN_BOOST;
    }

    @Override
    protected void onCommand(Player player, String[] args) {
        // The spawner is looked up before any number is parsed, so an unknown key is reported even
        // when the numbers are also bad.
        Spawner spawner = SpawnerManager.getInstance().getSpawner(args[0]);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(args[1]);
        } catch (NumberFormatException ex) {
            Messages.EXCEPT_NUMBER.send(player, args[1]);
            return;
        }
        int seconds;
        try {
            seconds = Integer.parseInt(args[2]);
        } catch (NumberFormatException ex) {
            Messages.EXCEPT_NUMBER.send(player, args[2]);
            return;
        }

        // setBoost takes seconds first and amount second, the reverse of the command's argument
        // order. For example, 'boost mine 5 30' gives amount 5 and seconds 30 and calls
        // setBoost(30, 5). Any int, negative included, is passed on unchecked.
        spawner.setBoost(seconds, amount);
        Messages.SPAWNER_BOOSTED.send(player, spawner.key, amount + "", seconds + "");
    }
}
