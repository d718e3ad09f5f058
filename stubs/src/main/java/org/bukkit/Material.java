// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit;

public enum Material {
    AIR, DIRT, STONE, DIAMOND;

    public boolean isAir() {
        return this == AIR;
    }
}
