// Bukkit API stand-in, see README.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.key = (plugin.getName() + ":" + key).toLowerCase(Locale.ROOT);
    }

    private NamespacedKey(String key) {
        this.key = key.toLowerCase(Locale.ROOT);
    }

    /**
     * A key without a colon is kept as it is, unlike Bukkit, which adds the minecraft namespace.
     */
    public static NamespacedKey fromString(String key) {
        return new NamespacedKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamespacedKey && key.equals(other.toString());
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
