// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** A dropped item entity. */
public class Item extends Entity {
    private final ItemStack itemStack;
    private boolean willAge = true, unlimitedLifetime;

    public Item(Location location, ItemStack itemStack) {
        super(EntityType.ITEM, location);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setWillAge(boolean willAge) {
        this.willAge = willAge;
    }

    public void setUnlimitedLifetime(boolean unlimitedLifetime) {
        this.unlimitedLifetime = unlimitedLifetime;
    }
}
