// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, ITEM, PLAYER
}
