// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.command;

import java.util.List;

/** A command of plugin.yml, served by the executor and tab completer the plug-in sets. */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> options = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
        return options == null ? List.of() : options;
    }
}
