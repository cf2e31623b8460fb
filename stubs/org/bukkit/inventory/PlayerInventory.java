// Bukkit API stand-in, see README.
package org.bukkit.inventory;

import org.bukkit.Material;

// 36 slots, the main hand in slot 0; armour and off-hand beside them.
public class PlayerInventory extends Inventory {

    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    private ItemStack offHand;

    /**
     * getSize gives 36 here, whereas Bukkit counts the armour and off-hand slots too and gives 41.
     */
    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInOffHand(ItemStack offHand) {
        this.offHand = offHand;
    }

    // An empty hand, or a stack used up to 0, holds air.
    public ItemStack getItemInMainHand() {
        ItemStack hand = getItem(0);
        return hand == null || hand.getAmount() < 1 ? new ItemStack(Material.AIR) : hand;
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
