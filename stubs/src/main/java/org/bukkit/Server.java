// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** One world, a tick counter, a scheduler, a plug-in manager and the console. */
public class Server {
    private final World world = new World("world");
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private int currentTick = 0;
    private JavaPlugin plugin;

    public int getCurrentTick() {
        return currentTick;
    }

    public List<World> getWorlds() {
        return List.of(world);
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Host: creates the class that plugin.yml on the classpath names as main, and enables it. */
    public JavaPlugin enablePlugin() throws ReflectiveOperationException {
        InputStream yml = getClass().getResourceAsStream("/plugin.yml");
        PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(yml));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
        return plugin;
    }

    /** Host: disables the plug-in. */
    public void disablePlugin() {
        plugin.onDisable();
    }

    /** Host: lets one tick pass; the scheduler runs first, then the entities age. */
    public void tick() {
        currentTick++;
        scheduler.tick();
        world.tick();
    }

    /** Host: an op player joins at the world's spawn. */
    public Player joinPlayer(String name) {
        Player player = world.addEntity(new Player(name, new Location(world, 0.5, 64, 0.5)));
        player.setOp(true);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Host: runs a typed command line, without its slash. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage(Component.text("Unknown command."));
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            sender.sendMessage(Component.text("An internal error occurred while attempting to perform this command"));
            return false;
        }
    }

    /** Host: what tab completion offers at the end of a command line, without its slash. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = plugin.getCommand(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
