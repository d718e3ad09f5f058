/*
 * Shared key constants: a plugin-namespaced key for session data and a plain string key for
 * spawner selection.
 */
package nl.bellavel.ItemSpawner.Utils;

import nl.bellavel.ItemSpawner.ItemSpawner;

import org.bukkit.NamespacedKey;

public final class Keys {
    public static final NamespacedKey SESSION_KEY = new NamespacedKey(ItemSpawner.get(), "itemspawner-session");
    public static final String SPAWNER_SELECTED_KEY = "ItemSpawner-Selected";
}
