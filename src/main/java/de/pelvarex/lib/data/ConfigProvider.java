/*
 * Resolves paths inside the plugin's data folder and returns a loaded Config for each one, first
 * creating the file if it does not exist.
 */
package de.pelvarex.lib.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigProvider {

    private final Plugin plugin;
    private final Path basePath;

    public ConfigProvider(Plugin plugin) {
        this.plugin = plugin;
        this.basePath = Paths.get(this.plugin.getDataFolder().getAbsolutePath());
    }

    public Config getConfig(Path subPath) {
        Path fullPath = Paths.get(basePath.toString(), subPath.toString());
        if (!Files.exists(fullPath)) {
            try {
                // Only the direct parent folder is created, so the folders above it must already
                // exist. A failure is printed, and loading still goes ahead.
                if (!Files.exists(fullPath.getParent())) {
                    Files.createDirectory(fullPath.getParent());
                }
                Files.createFile(fullPath);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return new Config(fullPath, YamlConfiguration.loadConfiguration(fullPath.toFile()));
    }
}
