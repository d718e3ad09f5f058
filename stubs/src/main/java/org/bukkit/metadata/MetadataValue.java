// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.metadata;

public interface MetadataValue {
    String asString();
}
