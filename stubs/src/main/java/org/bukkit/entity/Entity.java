// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.entity;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Location location;
    private Component customName;
    private Vector velocity = new Vector();
    private boolean valid = true;
    private int ticksLived = 0;

    protected Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    /** The custom name when one is set, else the type's. */
    public String getName() {
        return customName != null ? PlainTextComponentSerializer.plainText().serialize(customName) : type.name();
    }

    public void customName(Component name) {
        this.customName = name;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public void remove() {
        valid = false;
        location.getWorld().removeEntity(this);
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isTicking() {
        return valid;
    }

    public int getTicksLived() {
        return ticksLived;
    }

    /** The other entities in a box reaching x, y and z blocks from this one on each axis. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return location.getWorld().getEntities().stream().filter(other -> other != this
                && Math.abs(other.location.getX() - location.getX()) <= x
                && Math.abs(other.location.getY() - location.getY()) <= y
                && Math.abs(other.location.getZ() - location.getZ()) <= z).toList();
    }

    public void tick() {
        ticksLived++;
    }
}
