/*
 * Wraps one YAML configuration and the file it is saved to. Its getters write a default back when
 * a key has no usable value.
 */
package de.pelvarex.lib.data;

import java.io.IOException;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public final class Config {

    private final Path path;
    private final FileConfiguration configuration;

    public Config(Path path, FileConfiguration configuration) {
        this.path = path;
        this.configuration = configuration;
    }

    public String getString(String key, String defaultValue) {
        if (configuration.getString(key) == null) {
            // Defaults are stored with & colour codes, and the return turns & codes into colour
            // codes, so a saved default reads back in colour.
            defaultValue = defaultValue.replaceAll("§", "&");
            configuration.set(key, defaultValue);
            save();
        }
        return ChatColor.translateAlternateColorCodes('&', configuration.getString(key));
    }

    public int getInteger(String key, int defaultValue) {
        // A stored 0 counts as missing and is replaced by the default. Unlike in getString, this
        // change stays in memory until save is called.
        if (configuration.getInt(key) == 0) {
            configuration.set(key, defaultValue);
        }
        return configuration.getInt(key);
    }

    public Path getPath() {
        return path;
    }

    public void save() {
        try {
            configuration.save(path.toFile());
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public FileConfiguration getConfiguration() {
        return configuration;
    }

}
