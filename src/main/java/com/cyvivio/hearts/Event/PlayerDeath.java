/*
 * Takes one heart, two points of health scale, from every player who dies: a player who dies at 20
 * drops to 18, and one at 2 keeps 2.
 */
package com.cyvivio.hearts.Event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {

    //El jugador que muere pierde un corazón

    @EventHandler
    public void atDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();

        // The server refuses a scale of 0, so the last heart stays.
        if (player.getHealthScale() > 2) {
            player.setHealthScale(player.getHealthScale() - 2);
        }
    }

}
