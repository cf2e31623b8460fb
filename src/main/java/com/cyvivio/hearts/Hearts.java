package com.cyvivio.hearts;

import com.cyvivio.hearts.Command.GiveHeartCommand;
import com.cyvivio.hearts.Command.setHeartsCommand;
import com.cyvivio.hearts.Command.withdrawHeartCommand;
import com.cyvivio.hearts.Event.PlayerDeath;
import com.cyvivio.hearts.Event.PlayerInteract;
import com.cyvivio.hearts.Event.PlayerJoin;
import com.cyvivio.hearts.Event.PlayerLeave;
import com.cyvivio.hearts.craft.CraftsManager;

import de.pelvarex.lib.data.ConfigHelper;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class; it holds the config helper and the recipe builder that the listeners and the
 * recipe registration use.
 */
public final class Hearts extends JavaPlugin {

    //Atributos para saber la versión del plugin
    PluginDescriptionFile pdffile = getDescription();

    /**
     * Taken from the plugin.yml description and used only in the console messages.
     */
    public String version = pdffile.getVersion();

    //nombre del plugin
    public String nombre = ChatColor.RED + "[" + ChatColor.RED + pdffile.getName() + ChatColor.RED + "]";


    //Atributo que asocia en la carpeta donde se guardan cada una de las cosas al iniciar el servidor
    private ConfigHelper configUtil;

    //Atributo que recoge los crafteos del plugin
    public CraftsManager craftsManager = new CraftsManager(this);

    @Override
    public void onEnable() {
        // Función que se llama al iniciar el servidor

        // Aquí indicamos la versión y el nombre del plugin
        Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.WHITE + "the plugin is starting...");
        Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.WHITE + "Version: " + ChatColor.RED + version);

        //carpeta y nombre de archivo donde se guardarán los datos del plugin
        configUtil = new ConfigHelper("plugins//Hearts//config.yml");
        // The path is relative to the server's working directory; configUtil must be set here
        // before any join or quit event reads it through getConfigHelper.
        configUtil.saveConfig();

        //Ejecución de las funciones principales
        registerEvents();
        registerComandos();
        registerRecipes();
    }

    @Override
    public void onDisable() {
        // Función que se llama al desactivar el plugin

        // Aquí indicamos la versión y el nombre del plugin
        Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.WHITE + "Disabling plugin...");
        // A stop disables plugins before players quit, so the hearts of those online are saved here.
        Bukkit.getOnlinePlayers().forEach(p -> configUtil.getYamlConfiguration().set("player." + p.getName(), p.getHealthScale()));
        saveCustomConfig();
        Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.WHITE + "Version: " + ChatColor.RED + version);
    }

    /**
     * Each command name must be declared in plugin.yml, otherwise getCommand returns null and
     * enabling stops here.
     */
    public void registerComandos() {

        //Registro de los comandos
        getCommand("giveheart").setExecutor(new GiveHeartCommand());
        getCommand("setHearts").setExecutor(new setHeartsCommand());
        getCommand("withdrawHeart").setExecutor(new withdrawHeartCommand());

    }

    public void registerEvents() {

        //Registro de los eventos del plugin
        PluginManager pm = this.getServer().getPluginManager();

        pm.registerEvents(new PlayerDeath(), this);

        pm.registerEvents(new PlayerInteract(), this);

        // Join and quit listeners get the plugin so they can reach the shared YAML configuration.
        pm.registerEvents(new PlayerLeave(this), this);

        pm.registerEvents(new PlayerJoin(this), this);

    }

    public void saveCustomConfig() {
        //Guardar el documento de configuración

        try {
            // Writes the whole in-memory configuration to disk; on failure the error is only
            // printed and the values stay in memory.
            this.configUtil.getYamlConfiguration().save(configUtil.getFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void registerRecipes() {

        //Añadir los dos crafteos al plugin, y hacerlos funcionar
        this.getServer().addRecipe(craftsManager.HeartFragmentRecipe());
        // craftsManager comes from a field initializer, so it is ready before onEnable runs.
        this.getServer().addRecipe(craftsManager.HeartRecipe());
    }

    /**
     * Null until onEnable has run.
     */
    public ConfigHelper getConfigHelper() {
        return this.configUtil;
    }

}
