// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
    public enum SpawnReason {
        CUSTOM
    }
}
