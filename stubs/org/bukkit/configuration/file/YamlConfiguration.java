// Bukkit API stand-in, see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {

    // A file that cannot be read is reported and gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            // Malformed YAML escapes this method here; Bukkit catches it and returns an empty
            // configuration.
            configuration.load(file);
        } catch (IOException e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return configuration;
    }
}
