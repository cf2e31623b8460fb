/*
 * Ties one YAML file to its loaded configuration: the constructor reads the file when it exists,
 * callers read and change values through getYamlConfiguration, and saveConfig writes them back to
 * the same path.
 */
package de.pelvarex.lib.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file at a path relative to the server's working directory; values saved before a
 * restart are read back.
 */
public class ConfigHelper {

    private final File file;
    private final YamlConfiguration yamlConfiguration;

    public ConfigHelper(String path) {
        this.file = new File(path);
        // A missing file gives an empty configuration, and the file is not created until
        // saveConfig runs.
        this.yamlConfiguration = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
    }

    /**
     * Writes the file, creating its folders when missing.
     */
    public void saveConfig() {
        try {
            yamlConfiguration.save(file);
        } catch (IOException e) {
            // A failed write is only printed, so callers get no sign that their values were not
            // stored.
            e.printStackTrace();
        }
    }

    public YamlConfiguration getYamlConfiguration() {
        return yamlConfiguration;
    }

    public File getFile() {
        return file;
    }

}
