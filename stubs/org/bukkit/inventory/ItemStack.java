// Bukkit API stand-in, see README.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Serializable, so that the object streams in org.bukkit.util.io can write it.
public class ItemStack implements Serializable {

    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount);
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    // A copy: changes reach the stack only through setItemMeta.
    public ItemMeta getItemMeta() {
        // Never null here, even for air, whereas Bukkit gives null for an air stack.
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        // Null throws here, whereas Bukkit accepts null to clear the meta and returns a boolean.
        this.meta = meta.clone();
    }

    // Same type and meta; the amount may differ.
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && meta.equals(other.meta);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }
}
