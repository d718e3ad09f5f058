// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/** Values by dotted path; each part before a dot names a nested section. */
public class ConfigurationSection {
    private static final String ITEM_STACK = "org.bukkit.inventory.ItemStack";
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The deep flag is ignored here, so only this section's own keys come back, unlike Bukkit,
     * where true also lists every nested path.
     */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(values.keySet());
    }

    public Object get(String path, Object def) {
        int dot = path.indexOf('.');
        if (dot < 0)
            return values.getOrDefault(path, def);
        return values.get(path.substring(0, dot)) instanceof ConfigurationSection section
                ? section.get(path.substring(dot + 1), def) : def;
    }

    public Object get(String path) {
        return get(path, null);
    }

    /** A null value removes the path. */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null)
                values.remove(path);
            else
                values.put(path, value);
            return;
        }
        String head = path.substring(0, dot);
        if (!(values.get(head) instanceof ConfigurationSection)) {
            if (value == null)
                return;
            values.put(head, new ConfigurationSection());
        }
        ((ConfigurationSection) values.get(head)).set(path.substring(dot + 1), value);
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }

    public double getDouble(String path, double def) {
        return get(path) instanceof Number number ? number.doubleValue() : def;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean bool ? bool : def;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    /** Reads plain YAML maps: nested maps become sections, those tagged "==" the object they hold. */
    protected void read(Map<?, ?> map) {
        map.forEach((key, value) -> values.put(String.valueOf(key), value instanceof Map<?, ?> inner ? fromMap(inner) : value));
    }

    /**
     * Only a map tagged with the item stack class becomes an object here; Bukkit deserializes any
     * registered serializable class, while this stub reads other tagged maps as plain sections.
     */
    private static Object fromMap(Map<?, ?> map) {
        if (ITEM_STACK.equals(map.get("==")))
            return ItemStack.deserialize(map);
        ConfigurationSection section = new ConfigurationSection();
        section.read(map);
        return section;
    }

    /** The inverse of read. */
    protected Map<String, Object> write() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> {
            if (value instanceof ConfigurationSection section)
                value = section.write();
            else if (value instanceof ItemStack item) {
                Map<String, Object> tagged = new LinkedHashMap<>();
                tagged.put("==", ITEM_STACK);
                tagged.putAll(item.serialize());
                value = tagged;
            }
            map.put(key, value);
        });
        return map;
    }
}
