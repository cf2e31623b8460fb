/*
 * Lets a player spend a crafted heart. A right click in the air or on a block, while holding a red
 * candle whose display name is red "Heart", adds two points (one heart) to the health scale and
 * removes one item from the held stack. Any other click or item does nothing.
 */
package com.cyvivio.hearts.Event;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteract implements Listener {

    //Clic derecho con el corazón de CraftsManager.HeartRecipe: un corazón más

    @EventHandler
    public void atInteract(PlayerInteractEvent event) {
        ItemStack item = event.getItem();

        // The null check on item comes before reading its type and meta, since a click with an
        // empty hand has no item; equals is called on the expected name, so an item without a
        // display name simply fails the check.
        if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
                && item != null && item.getType() == Material.RED_CANDLE
                && (ChatColor.RED + "Heart").equals(item.getItemMeta().getDisplayName())) {
            Player player = event.getPlayer();

            player.setHealthScale(player.getHealthScale() + 2);
            // One item of the stack is used up.
            item.setAmount(item.getAmount() - 1);
        }
    }

}
