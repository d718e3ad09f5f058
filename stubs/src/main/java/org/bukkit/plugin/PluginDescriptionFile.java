// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

/** What plugin.yml says. */
public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getName() {
        return (String) yml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public String getMain() {
        return (String) yml.get("main");
    }

    public Set<String> getCommands() {
        return ((Map<String, ?>) yml.getOrDefault("commands", Map.of())).keySet();
    }
}
