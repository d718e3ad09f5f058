/*
 * Replaces the item that the player's selected spawner produces with a copy of the item stack in
 * the player's hand. The selection is resolved from player metadata, and an empty hand is
 * rejected. The stack's amount and type are echoed back in the confirmation.
 */
package nl.bellavel.ItemSpawner.Commands.SubCommands;

import java.util.ArrayList;
import java.util.List;

import nl.bellavel.ItemSpawner.Commands.SubCommand;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;
import nl.bellavel.ItemSpawner.Utils.Messages;
import nl.bellavel.ItemSpawner.Utils.Permission;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Nullable;

public class SpawnerEditMaterial extends SubCommand {
    @Override
    protected String getCommand() {
        return "itemspawner";
    }

    @Override
    protected String getDescription() {
        return "Edit the Material of the selected itemspawner";
    }

    @Override
    protected String[] getArgs() {
        return new String[]{"edit", "material"};
    }

    @Override
    @Nullable
    protected List<List<String>> getTabComplete() {
        List<List<String>> bigList = new ArrayList<>();
        bigList.add(List.of("[hand]"));
        return bigList;
    }

    @Override
    protected Permission getPermission() {
        return Permission.ADMIN;
    }

    @Override
    protected void onCommand(Player player, String[] args) {
        if (!player.hasMetadata(Keys.SPAWNER_SELECTED_KEY)) {
            Messages.EXCEPT_SELECT.send(player, SpawnerSelect.cmdUsage());
            return;
        }

        String name = player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString();
        Spawner spawner = SpawnerManager.getInstance().getSpawner(name);
        if (spawner == null) {
            Messages.EXCEPT_NON_EXISTS.send(player);
            return;
        }
        ItemStack item = player.getItemInHand();
        // An empty hand reports as an air type, so this check keeps the spawner's item from being
        // set to air.
        if (item.getType().isAir()) {
            Messages.EXCEPT_AIR.send(player);
            return;
        }

        // A copy is stored so that later changes to the player's own stack, such as using some up,
        // do not alter the spawner's item. The amount travels with the copy, so holding 16 of a
        // material reports '16' and that type.
        spawner.ITEM.set(item.clone());
        Messages.SPAWNER_EDIT_ITEM.send(player,
                item.getAmount() + "", item.getType().toString());
    }
}
