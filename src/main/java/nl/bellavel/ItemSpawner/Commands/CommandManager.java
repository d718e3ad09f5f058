/*
 * Routes the itemspawner command and its tab completion through one fixed list of subcommands.
 * onCommand takes the subcommand whose fixed words all match the typed words, ignoring case, and
 * if several match it takes the one with the most fixed words. It then checks the permission,
 * whether a player is needed and the least number of arguments, and passes only the remaining
 * words on. When no subcommand matches, it lists the ones the sender may use. onTabComplete offers
 * either the next fixed word or the subcommand's suggestions for the argument being typed.
 */
package nl.bellavel.ItemSpawner.Commands;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerAdd;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerBoost;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEdit;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditLifetime;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditLocation;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditMaterial;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditRange;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditSpeed;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditSpread;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerEditdropNaturally;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerNear;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerRemove;
import nl.bellavel.ItemSpawner.Commands.SubCommands.SpawnerSelect;
import nl.bellavel.ItemSpawner.ItemSpawner;
import nl.bellavel.ItemSpawner.Utils.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Serves the itemspawner command: each line goes to the subcommand whose fixed words it starts
 * with, the longest match first.
 */
public final class CommandManager implements CommandExecutor, TabCompleter {
    /**
     * The help list and the tab suggestions both walk this list, so its order is the order in
     * which they show.
     */
    private final List<SubCommand> subCommands = List.of(new SpawnerAdd(), new SpawnerSelect(), new SpawnerRemove(),
            new SpawnerEdit(), new SpawnerEditLocation(), new SpawnerEditMaterial(), new SpawnerEditSpeed(),
            new SpawnerEditRange(), new SpawnerEditLifetime(), new SpawnerEditSpread(), new SpawnerEditdropNaturally(),
            new SpawnerBoost(), new SpawnerNear());

    /**
     * This must run after onEnable has set the plugin instance, because ItemSpawner.get() gives
     * that instance. One object serves both execution and completion.
     */
    public static void setupCommands() {
        final CommandManager manager = new CommandManager();
        final PluginCommand command = ItemSpawner.get().getCommand("itemspawner");
        command.setExecutor(manager);
        command.setTabCompleter(manager);
    }

    /** Whether the first count fixed words of the subcommand match the typed ones, case-insensitive. */
    private static boolean matches(SubCommand subCommand, String[] args, int count) {
        // A count of 0 always matches. Typed words that run out before count give false. For
        // example, with the fixed words edit speed, typed EDIT Speed 5 with count 2 gives true.
        for (int i = 0; i < count; i++)
            if (i >= args.length || !subCommand.getArgs()[i].equalsIgnoreCase(args[i])) return false;
        return true;
    }

    private static String usage(SubCommand subCommand) {
        return "/" + subCommand.getCommand() + " " + String.join(" ", subCommand.getArgs());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every fixed word must match here, so a longer subcommand wins when its words begin with
        // a shorter one's. For edit speed 5, a subcommand fixed as edit and one fixed as edit
        // speed both match, and the two-word one gets 5.
        SubCommand subCommand = subCommands.stream()
                .filter(sub -> matches(sub, args, sub.getArgs().length))
                .max(Comparator.comparingInt(sub -> sub.getArgs().length)).orElse(null);

        // No match: the help list of what the sender may use
        if (subCommand == null) {
            // Only subcommands whose permission the sender holds are listed, each on one CMD_HELP
            // line with its usage and description.
            subCommands.stream().filter(sub -> sub.getPermission().hasPermission(sender))
                    .forEach(sub -> Messages.CMD_HELP.send(sender, usage(sub), sub.getDescription()));
            // Every path returns true, so Bukkit never adds the plugin.yml usage line of its own.
            return true;
        }

        if (!subCommand.getPermission().hasPermissionMessage(sender)) return true;

        // For the console this is null, which subcommands that are not player-only receive as
        // their sender.
        Player player = sender instanceof Player p ? p : null;
        if (subCommand.playerOnly() && player == null) {
            Messages.CMD_PLAYER_ONLY.send(sender);
            return true;
        }

        // The fixed words are dropped. For example, boost speed with the fixed word boost leaves
        // {speed}. Only a minimum count is checked, so extra words pass through.
        String[] playerArgs = Arrays.copyOfRange(args, subCommand.getArgs().length, args.length);
        if (playerArgs.length < subCommand.getPlayerArguments()) {
            // The usage shows the fixed words only, not the arguments that were missing.
            Messages.EXCEPT_ARGUMENT.send(sender, usage(subCommand));
            return true;
        }

        subCommand.onCommand(player, playerArgs);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // This is the index of the word being typed. After a trailing space Bukkit passes an empty
        // last word.
        int last = args.length - 1;
        Set<String> options = new LinkedHashSet<>();
        for (SubCommand subCommand : subCommands) {
            int fixed = subCommand.getArgs().length;
            // Only the words before the one being typed must match. For edit sp, word 0 must be
            // edit, and word 1 is what gets completed.
            if (!matches(subCommand, args, Math.min(last, fixed))) continue;

            // The next fixed word, else the suggestions for this argument
            if (last < fixed) {
                // The set keeps one copy of a word many subcommands share, such as edit, in
                // first-seen order.
                options.add(subCommand.getArgs()[last]);
                continue;
            }
            // The position after the fixed words picks the suggestion list; a position past the
            // last list offers nothing.
            List<List<String>> tabComplete = subCommand.getTabComplete();
            if (tabComplete != null && last - fixed < tabComplete.size())
                options.addAll(tabComplete.get(last - fixed));
        }
        // The filter keeps options that start with the typed word, ignoring case. An empty word
        // keeps them all.
        return options.stream().filter(option -> option.toLowerCase().startsWith(args[last].toLowerCase())).toList();
    }
}
