// Bukkit API stand-in, see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    // Read before a subclass's field initialisers run, as when a server loads the jar.
    private final PluginDescriptionFile description =
            new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Only the usage of each command is read here, whereas Bukkit also takes its description,
     * aliases and permission.
     */
    protected JavaPlugin() {
        description.getCommands().forEach((name, values) ->
                commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand((String) values.get("usage"))));
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public String getName() {
        return description.getName();
    }

    public File getDataFolder() {
        return new File("plugins", getName());
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    // Null for a command that plugin.yml does not declare.
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
