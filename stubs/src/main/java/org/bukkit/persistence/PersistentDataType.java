// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.persistence;

/** A kind of stored value: P as stored, C as read. */
public final class PersistentDataType<P, C> {
    public static final PersistentDataType<Integer, Integer> INTEGER = new PersistentDataType<>();
}
