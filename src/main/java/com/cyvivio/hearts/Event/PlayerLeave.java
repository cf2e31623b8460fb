package com.cyvivio.hearts.Event;

import com.cyvivio.hearts.Hearts;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {

    //Evento que guarda cuantos corazones tiene al salir.

    private Hearts plugin;

    public PlayerLeave(Hearts plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void atLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        FileConfiguration config = plugin.getConfigHelper().getYamlConfiguration();

        //En el archivo de config, guardará la cantidad de corazones que tenga el jugador
        config.set("player." + player.getName(), player.getHealthScale());
        // Saves the whole file on every quit, so the value survives a restart and PlayerJoin can
        // read it back on the next join.
        plugin.saveCustomConfig();

    }

}
