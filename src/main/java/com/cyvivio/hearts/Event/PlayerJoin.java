/*
 * Restores a player's saved health scale on joining. The value is read from the plugin's YAML
 * configuration under the key player.<name>.
 */
package com.cyvivio.hearts.Event;

import com.cyvivio.hearts.Hearts;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    //El evento escoge el jugador cuando se une, y coloca los corazones que realmente tiene

    private Hearts plugin;

    public PlayerJoin(Hearts plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void atJoin(PlayerJoinEvent event) {

        FileConfiguration config = plugin.getConfigHelper().getYamlConfiguration();

        // Players with no stored entry keep whatever health scale the server gives them.
        if (config.get("player." + event.getPlayer().getName()) != null) {

            event.getPlayer().setHealthScale(config.getDouble("player." + event.getPlayer().getName()));
        }

    }

}
