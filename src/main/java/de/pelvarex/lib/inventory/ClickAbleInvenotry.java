/*
 * A chest menu of rows times nine slots that registers itself as a click listener as soon as it is
 * built. It cancels every click in any open view whose title equals its current name, ignoring
 * case, and plays a refusal sound to the clicker. fillWithItemStack puts a nameless single item in
 * every slot. changeName builds a new inventory under the new title, copies the non-empty slots
 * and reopens it for players who had the old one open, so the title check keeps matching.
 */
package de.pelvarex.lib.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ClickAbleInvenotry implements Listener {

    private Inventory inventory;
    private String name;
    private int rows;

    public ClickAbleInvenotry(Plugin plugin, String title, int rows) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        // The inventory has no holder, and the size is always a whole number of rows, for example
        // 3 rows give 27 slots.
        this.inventory = Bukkit.createInventory(null, rows * 9, title);
        this.name = title;
        this.rows = rows;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // This matches on the title alone, so it reads whatever name changeName last set.
        if (!(e.getView().getTitle().equalsIgnoreCase(name))) return;
        e.setCancelled(true);
        Player p = (Player) e.getWhoClicked();
        p.playSound(e.getWhoClicked().getLocation(), Sound.ENTITY_VILLAGER_NO, 1, 1);
    }

    public void openInventoryForPlayer(Player player) {
        player.openInventory(inventory);
    }

    public void fillWithItemStack(Material material) {
        // Every slot is overwritten, including ones already holding items, for example slots 0 to
        // 26 for 3 rows.
        for (int i = 0; i < rows * 9; i++) {
            ItemStack item = new ItemStack(material, 1);
            ItemMeta meta = item.getItemMeta();
            // A name made only of the reset code keeps filler items from showing their default
            // name. Air has no meta.
            if (meta != null) {
                meta.setDisplayName("§r");
                item.setItemMeta(meta);
            }
            inventory.setItem(i, item);
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void changeName(String newName) {
        Inventory newGUI = Bukkit.createInventory(null, rows * 9, newName);
        for (int i = 0; i < rows * 9; i++) {
            ItemStack is = inventory.getItem(i);
            // Empty and air slots are skipped because the new inventory starts empty anyway.
            if (!(is == null || is.getType() == Material.AIR))
                newGUI.setItem(i, is);
        }
        Inventory oldGUI = inventory;
        inventory = newGUI;
        name = newName;
        // Players who have the old menu open get the renamed one, so their clicks stay blocked.
        Bukkit.getOnlinePlayers().stream().filter(p -> p.getOpenInventory().getTopInventory() == oldGUI)
                .forEach(p -> p.openInventory(newGUI));
        // Every online player is resynced, not only those whose menu was swapped.
        Bukkit.getOnlinePlayers()
                .forEach(Player::updateInventory);
    }
}
