// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.block;

/** Flat ground: a block below GROUND_HEIGHT is solid, above it air. */
public class Block {
    public static final int GROUND_HEIGHT = 64;
    private final int y;

    public Block(int y) {
        this.y = y;
    }

    public boolean isEmpty() {
        return y >= GROUND_HEIGHT;
    }
}
