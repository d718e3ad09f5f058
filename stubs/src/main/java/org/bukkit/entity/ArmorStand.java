// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
    private boolean arms, marker, visible = true, small, gravity = true, customNameVisible;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }
}
