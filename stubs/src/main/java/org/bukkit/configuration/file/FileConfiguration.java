// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
}
