// Stand-in for the Paper server, not Paper itself: the host's part, reading console lines from standard input.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Enables the plug-in of plugin.yml, runs one tick, lets an op player join at 0.5 64 0.5, then takes
 * lines: "/cmd ..." as the player, "cmd ..." as the console, "tick N", "tp X Y Z",
 * "hand MATERIAL AMOUNT", "op", "deop", "tab /cmd ..." and "entities". The end of input stops it.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = server.getWorlds().get(0);
        server.enablePlugin();
        server.tick();
        Player player = server.joinPlayer("Admin");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" +");
            switch (w[0]) {
                case "" -> { }
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--)
                        server.tick();
                }
                case "tp" -> player.teleport(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
                case "hand" -> player.setItemInHand(new ItemStack(Material.valueOf(w[1].toUpperCase()), Integer.parseInt(w[2])));
                case "op", "deop" -> player.setOp(w[0].equals("op"));
                case "tab" -> System.out.println(server.tabComplete(player, line.substring(line.indexOf('/') + 1)));
                case "entities" -> world.getEntities().forEach(e -> System.out.println(describe(e)));
                default -> {
                    if (line.startsWith("/"))
                        server.dispatchCommand(player, line.substring(1));
                    else
                        server.dispatchCommand(server.getConsoleSender(), line.trim());
                }
            }
        }
        server.disablePlugin();
    }

    private static String describe(Entity entity) {
        Location l = entity.getLocation();
        String text = entity.getType() + " " + entity.getName() + " at " + l.getX() + " " + l.getY() + " " + l.getZ();
        return entity instanceof Item item ? text + " " + item.getItemStack().getType() + " x" + item.getItemStack().getAmount() : text;
    }
}
