// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** How the stand looks matters only to a renderer, which this stand-in has not, so the looks are not kept. */
public class ArmorStand extends Entity {
    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public void setArms(boolean arms) {
    }

    public void setMarker(boolean marker) {
    }

    public void setVisible(boolean visible) {
    }

    public void setSmall(boolean small) {
    }

    public void setGravity(boolean gravity) {
    }

    public void setCustomNameVisible(boolean customNameVisible) {
    }
}
