// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    /** Changes this location in place. */
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location toBlockLocation() {
        return new Location(world, getBlockX(), Math.floor(y), getBlockZ());
    }

    /**
     * Here the block is built from the floored y alone; in Bukkit, getBlock returns the world's
     * block at all three coordinates.
     */
    public Block getBlock() {
        return new Block((int) Math.floor(y));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }
}
