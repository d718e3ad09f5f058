// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String name;

    /** Like the server, takes only keys of lower-case letters, digits and / . _ - */
    public NamespacedKey(Plugin plugin, String key) {
        if (!key.matches("[a-z0-9/._-]+"))
            throw new IllegalArgumentException("Invalid key: " + key);
        this.name = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamespacedKey key && key.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
