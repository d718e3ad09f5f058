package nl.bellavel.ItemSpawner.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import nl.bellavel.ItemSpawner.Data.ConfigData;
import nl.bellavel.ItemSpawner.ItemSpawner;

import org.bukkit.entity.Player;

/**
 * Reads the newest version once at enable, as plain text from the update-url setting, and tells
 * admins who join when it is newer than this one.
 */
public final class Updater {
    private static VersionNumber newestVersion = null;

    private Updater() {
    }

    public static void setupUpdater() {
        newestVersion = null;
        String url = ConfigData.UPDATE_URL.get();
        // No check while no update server is set
        if (url.isEmpty()) return;

        ItemSpawner.get().getServer().getScheduler().runTaskAsynchronously(ItemSpawner.get(), () -> {
            try (InputStream in = URI.create(url).toURL().openStream()) {
                newestVersion = new VersionNumber(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            } catch (IOException | RuntimeException ex) {
                Messages.WARN.sendConsole("Could not check for updates at " + url + ": " + ex);
            }
        });
    }

    public static void onPlayerJoin(Player player) {
        VersionNumber current = new VersionNumber(ItemSpawner.get().getDescription().getVersion());
        if (current.compareTo(newestVersion) < 0 && Permission.ADMIN.hasPermission(player))
            Messages.UPDATE_AVAILABLE.send(player, current.toString(), newestVersion.toString());
    }
}
