package nl.bellavel.ItemSpawner.Commands;

import java.util.List;

import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

/**
 * One subcommand: the fixed words of getArgs() are followed by the player's arguments.
 */
public abstract class SubCommand {
    protected abstract String getCommand();

    protected abstract String getDescription();

    protected abstract String[] getArgs();

    protected abstract Permission getPermission();

    /** @param player the sender, or null for the console */
    protected abstract void onCommand(Player player, String[] args);

    /** How many arguments must follow the fixed words. */
    protected int getPlayerArguments() {
        return 0;
    }

    /** One list of suggestions for each argument. */
    @Nullable
    protected List<List<String>> getTabComplete() {
        return null;
    }

    protected boolean playerOnly() {
        return false;
    }
}
