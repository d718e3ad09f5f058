// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Entity;

/** A 16x16 column of the world. */
public class Chunk {
    private final World world;
    private final int x, z;

    Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public Entity[] getEntities() {
        return world.getEntities().stream()
                .filter(e -> e.getLocation().getBlockX() >> 4 == x && e.getLocation().getBlockZ() >> 4 == z)
                .toArray(Entity[]::new);
    }
}
