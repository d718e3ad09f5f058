/*
 * Permission levels, each with a permission node, checked against a command sender, with an
 * optional no-permission message on failure.
 */
package nl.bellavel.ItemSpawner.Utils;

import org.bukkit.entity.Player;

public enum Permission {
    NONE(""),
    CUSTOM(""),

    ADMIN("itemspawner.admin"),
    ADMIN_BOOST("itemspawner.admin.boost"),
    ADMIN_RELOAD("itemspawner.admin.reload");

    private final String path;

    Permission(String path) {
        this.path = path;
    }

    /**
     * Uses the given node instead of this constant's path, which lets CUSTOM check any node; only
     * players are checked, so console and other senders pass, and NONE always passes.
     */
    public boolean hasPermission(Object sender, String permission) {
        if (sender instanceof Player player && !this.equals(NONE)) {
            return player.hasPermission(permission);
        }
        return true;
    }

    public boolean hasPermission(Object sender) {
        // A null sender counts as allowed.
        if (sender == null || this.equals(NONE)) return true;
        return hasPermission(sender, path);
    }

    public boolean hasPermissionMessage(Object sender) {
        boolean perm = hasPermission(sender);
        if (!perm) Messages.CMD_NO_PERM.send(sender);
        return perm;
    }

    public String getPath() {
        return path;
    }
}
