// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

/** The server console: prints what it is sent and holds every permission. */
public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(Component message) {
        System.out.println(PlainTextComponentSerializer.plainText().serialize(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
