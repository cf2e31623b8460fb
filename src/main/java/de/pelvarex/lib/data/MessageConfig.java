/*
 * Keeps chat messages in messages.yml in the plugin's data folder. registerMessage writes a
 * default only when the key is absent, and getMessageForKey reads a message with colour codes
 * applied.
 */
package de.pelvarex.lib.data;

import java.nio.file.Paths;

import org.bukkit.plugin.Plugin;

public class MessageConfig {

    private final Plugin plugin;
    private final Config messageConfig;

    public MessageConfig(Plugin plugin, ConfigProvider config) {
        this.plugin = plugin;
        this.messageConfig = config.getConfig(Paths.get("messages.yml"));

    }

    public void registerMessage(String key, String message) {
        messageConfig.getString(key, message);
    }

    public String getMessageForKey(String key) {
        return messageConfig.getString(key, "Empty default message");
    }

    public Config getMessageConfig() {
        return messageConfig;
    }

}
