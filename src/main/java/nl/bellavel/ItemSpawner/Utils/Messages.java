/*
 * Holds every text sent to players or the console as a constant with & colour codes and numbered
 * placeholders. send fills the placeholders in argument order, picks the receiver and turns the
 * codes into an Adventure component.
 */
package nl.bellavel.ItemSpawner.Utils;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import nl.bellavel.ItemSpawner.Data.ConfigData;
import nl.bellavel.ItemSpawner.ItemSpawner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Every text the plugin sends, in & colour codes; {0}, {1}... stand for the arguments in order.
 */
public enum Messages {
    PLUGIN("&6[ItemSpawner] &f{0}"),
    WARN("&6[ItemSpawner] &eWarning: {0}"),
    DEBUG("&6[ItemSpawner] &7Debug: {0}"),
    /**
     * The text is passed through unchanged; sendConsole and sendBigMessage route free text through
     * it.
     */
    CUSTOM("{0}"),

    CMD_NO_PERM("&cYou do not have permission to do this."),
    CMD_PLAYER_ONLY("&cOnly a player can use this command."),
    CMD_HELP("&2{0} &f- {1}"),
    /**
     * The arguments come as current version then newest, which is the order Updater passes them
     * in, though the text shows {1} first.
     */
    UPDATE_AVAILABLE("&2A new version of ItemSpawner is out: &f{1}&2, this server runs &f{0}&2."),

    EXCEPT_AIR("&cHold the item the spawner should drop."),
    /**
     * CommandManager fills this with the fixed-word usage of the subcommand.
     */
    EXCEPT_ARGUMENT("&cWrong or missing argument: &f{0}"),
    EXCEPT_EXISTS("&cA spawner with that name exists already."),
    EXCEPT_NON_EXISTS("&cNo spawner has that name."),
    EXCEPT_NUMBER("&f{0} &cis not a valid number."),
    EXCEPT_SELECT("&cSelect a spawner first: &f{0}"),

    SPAWNER_ADD("&2Added spawner &f{0}&2."),
    SPAWNER_SELECT("&2Selected spawner &f{0}&2."),
    SPAWNER_REMOVE("&2Removed spawner &f{0}&2."),
    SPAWNER_BOOSTED("&2Boosted spawner &f{0} &2by &f{1} &2items for &f{2} &2seconds."),
    SPAWNER_EDIT_LOCATION("&2Moved the spawner to your location."),
    SPAWNER_EDIT_ITEM("&2The spawner drops &f{0} {1} &2now."),
    SPAWNER_EDIT_SPEED("&2The spawner drops every &f{0} &2ticks now."),
    SPAWNER_EDIT_RANGE("&2Set the activation range to &f{0}&2."),
    SPAWNER_EDIT_LIFETIME("&2Drops live for &f{0} &2ticks now."),
    SPAWNER_EDIT_SPREAD("&2Set the spread to &f{0}&2."),
    SPAWNER_EDIT_DROP("&2Drop naturally: &f{0}&2.");

    private final String message;

    Messages(String message) {
        this.message = message;
    }

    /**
     * Sends to a player or other command sender; any other sender, null included, is the console.
     */
    public void send(Object sender, String... args) {
        // When the hide-warnings setting is on, warnings are dropped here for every receiver, the
        // console included.
        if (this == WARN && ConfigData.HIDE_WARNING.get()) return;

        String text = message;
        // Each {i} is replaced by args[i]. Extra arguments are ignored, and a missing one leaves
        // its placeholder in the text.
        for (int i = 0; i < args.length; i++)
            text = text.replace("{" + i + "}", args[i]);

        // A null sender, as sendConsole passes, gives the server console. This needs the plugin
        // instance to be set.
        CommandSender receiver = sender instanceof CommandSender commandSender ? commandSender : ItemSpawner.get().getServer().getConsoleSender();
        receiver.sendMessage(formatLegacy(text));
    }

    public void sendConsole(String text) {
        send(null, text);
    }

    public static Component formatLegacy(String text) {
        // & codes become colours. For example, &cNo spawner has that name. gives red text.
        return LegacyComponentSerializer.legacyAmpersand().deserialize(text);
    }

    /** One entry a line. */
    public static void sendBigMessage(Player player, List<String> lines) {
        lines.forEach(line -> CUSTOM.send(player, line));
    }
}
