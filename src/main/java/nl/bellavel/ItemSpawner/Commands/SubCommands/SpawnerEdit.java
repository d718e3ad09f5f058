/*
 * Handles the admin "itemspawner edit" subcommand. It looks up a spawner by the key in the first
 * player argument, then changes the property named by the second. Tab completion offers the
 * spawner keys from SpawnerManager and the option names that onCommand's switch accepts. Each
 * outcome, success or error, is reported to the player through a Messages constant. Numeric
 * options need a third argument, and a missing or unparsable value ends the command before the
 * spawner is touched.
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
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Nullable;

public class SpawnerEdit extends SubCommand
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
        return new String[]{"edit"};
    }

    @Override
    protected int getPlayerArguments()
    {
        return 2;
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete()
    {
        // The first list holds the existing spawner keys and the second the editable options,
        // matching args[0] and args[1] as onCommand reads them.
        List<List<String>> bigList = new ArrayList<>();
        bigList.add(SpawnerManager.getInstance().getAllKeys());
        bigList.add(List.of("location", "material", "speed", "range", "lifetime", "spread", "drop-naturally"));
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
        // args[0] is the spawner key. An unknown key ends the command with an error.
        Spawner spawner = SpawnerManager.getInstance().getSpawner(args[0]);
        if (spawner == null)
        {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }

        // Lowercasing lets "Speed" and "SPEED" match the same case.
        switch (args[1].toLowerCase())
        {
            case "location" ->
            {
                // The location is first stored from the player's position. The player is then
                // teleported to the location as the spawner now reports it.
                spawner.setLocation(player.getLocation());
                player.teleport(spawner.getLocation());
                Messages.SPAWNER_EDIT_LOCATION.send(player);
            }
            case "material" ->
            {
                ItemStack item = player.getItemInHand();
                // An empty hand reports as air, so it is rejected rather than stored as the
                // spawner item.
                if (item.getType().isAir())
                {
                    Messages.EXCEPT_AIR.send(player);
                    return;
                }
                spawner.ITEM.set(item);
                // The confirmation echoes the held stack's amount and material type, for example
                // "16" and "DIAMOND".
                Messages.SPAWNER_EDIT_ITEM.send(player, item.getAmount() + "", item.getType().toString());
            }
            case "speed" ->
            {
                // Only the option name was given, so there is no value to parse. The error is sent
                // with an empty argument.
                if (args.length < 3)
                {
                    Messages.EXCEPT_ARGUMENT.send(player, "");
                    return;
                }

                int number;
                try
                {
                    // Speed only takes whole numbers. "abc" or "2.5" throws, and the bad text is
                    // echoed back in the error.
                    number = Integer.parseInt(args[2]);
                }
                catch (NumberFormatException ignored)
                {
                    Messages.EXCEPT_NUMBER.send(player, args[2]);
                    return;
                }

                spawner.SPEED.set(number);
                Messages.SPAWNER_EDIT_SPEED.send(player, "" + number);
            }
            case "range" ->
            {
                if (args.length < 3)
                {
                    Messages.EXCEPT_ARGUMENT.send(player, "");
                    return;
                }

                double number;
                try
                {
                    // Range is parsed as a double, so "2.5" is accepted here where speed would
                    // reject it.
                    number = Double.parseDouble(args[2]);
                }
                catch (NumberFormatException ignored)
                {
                    Messages.EXCEPT_NUMBER.send(player, args[2]);
                    return;
                }

                spawner.RANGE.set(number);
                Messages.SPAWNER_EDIT_RANGE.send(player, "" + number);
            }
            case "lifetime" ->
            {
                if (args.length < 3)
                {
                    Messages.EXCEPT_ARGUMENT.send(player, "");
                    return;
                }

                int number;
                try
                {
                    // Lifetime takes whole numbers only, like speed.
                    number = Integer.parseInt(args[2]);
                }
                catch (NumberFormatException ignored)
                {
                    Messages.EXCEPT_NUMBER.send(player, args[2]);
                    return;
                }

                spawner.LIFETIME.set(number);
                Messages.SPAWNER_EDIT_LIFETIME.send(player, "" + number);
            }
            case "spread" ->
            {
                if (args.length < 3)
                {
                    Messages.EXCEPT_ARGUMENT.send(player, "");
                    return;
                }

                double number;
                try
                {
                    // Spread accepts decimals, like range.
                    number = Double.parseDouble(args[2]);
                }
                catch (NumberFormatException ignored)
                {
                    Messages.EXCEPT_NUMBER.send(player, args[2]);
                    return;
                }

                spawner.SPREAD.set(number);
                Messages.SPAWNER_EDIT_SPREAD.send(player, "" + number);
            }
            case "drop-naturally" ->
            {
                // Toggles the current setting
                boolean current = spawner.DROP_NATURALLY.get();
                spawner.DROP_NATURALLY.set(!current);
                // No third argument is read. Each call flips the stored flag and reports the new
                // value.
                Messages.SPAWNER_EDIT_DROP.send(player, "" + !current);
            }
            // Any other option name is echoed back in the argument error.
            default -> Messages.EXCEPT_ARGUMENT.send(player, args[1]);
        }

    }
}
