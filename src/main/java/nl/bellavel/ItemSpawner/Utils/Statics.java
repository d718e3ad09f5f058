package nl.bellavel.ItemSpawner.Utils;

import nl.bellavel.ItemSpawner.ItemSpawner;

import org.bukkit.Location;
import org.bukkit.World;

public final class Statics {
    private Statics() {
    }

    /**
     * "world;x;y;z"; a null world is written as an empty name.
     */
    public static String getStringFromLocation(Location location) {
        String world = location.getWorld() == null ? "" : location.getWorld().getName();
        return world + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ();
    }

    /**
     * The inverse of getStringFromLocation; a name no world has gives a null world.
     */
    public static Location getLocationFromString(String string) {
        String[] parts = string.split(";");
        World world = ItemSpawner.get().getServer().getWorld(parts[0]);
        return new Location(world, Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
    }

    /**
     * Each coordinate to the nearest half block.
     */
    public static Location roundToHalf(Location location) {
        return new Location(location.getWorld(), Math.round(location.getX() * 2) / 2.0,
                Math.round(location.getY() * 2) / 2.0, Math.round(location.getZ() * 2) / 2.0);
    }
}
