// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.event;

/** In the order the handlers run. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
