/*
 * Counts and lists the spawners near the player, within a distance given as one integer argument.
 * Nearby entities are filtered to armor stands that carry the session key in their persistent
 * data, and their names are collected. The count goes out in one message, and when any were found,
 * Messages.sendBigMessage lists the names.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class SpawnerNear extends SubCommand {

    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Shows all spawners in your radius";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"near"};
    }

    @Override
    protected int getPlayerArguments() {
        return 1;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        // Suggests radii from 0 to 99; onCommand takes any integer.
        bigList.add(IntStream.rangeClosed(0, 99)
                .mapToObj(String::valueOf)
                .collect(Collectors.toList()));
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
        int number;
        try {
            number = Integer.parseInt(args[0]);
        } catch (NumberFormatException ex) {
            Messages.EXCEPT_NUMBER.send(player, args[0]);
            return;
        }
        List<String> names = new ArrayList<>();
        // Bukkit treats the three values as half-sizes of a box centred on the player, so the
        // search covers a cube, not a sphere. A radius of 10 covers 20 blocks along each axis.
        List<Entity> nearby = player.getNearbyEntities(number, number, number);
        // Spawners are represented by armor stands tagged with the session key
        nearby.forEach(entity -> {
            // Both tests must pass, so a tagged entity of another type or an untagged armor stand
            // is skipped.
            if (entity.getPersistentDataContainer().has(Keys.SESSION_KEY)
                    && entity.getType().equals(EntityType.ARMOR_STAND))
                names.add(entity.getName());
        });
        Messages.CUSTOM.send(player, "&2Found &f" + names.size() + " &2spawners in a &f" + number + " &2radius.");

        if (!names.isEmpty())
            Messages.sendBigMessage(player, names);
    }
}
