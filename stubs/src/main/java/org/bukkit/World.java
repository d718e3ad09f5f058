// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A copy, so removing while looping is safe. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public Chunk getChunkAt(int x, int z) {
        return new Chunk(this, x, z);
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz, CreatureSpawnEvent.SpawnReason reason) {
        return clazz.cast(addEntity(new ArmorStand(location)));
    }

    /** An item entity holding a copy of the stack, tossed a little as a real drop is. */
    public Item dropItem(Location location, ItemStack item) {
        Item drop = addEntity(new Item(location, item.clone()));
        drop.setVelocity(new Vector(Math.random() * 0.2 - 0.1, 0.2, Math.random() * 0.2 - 0.1));
        return drop;
    }

    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    void tick() {
        entities.forEach(Entity::tick);
    }
}
