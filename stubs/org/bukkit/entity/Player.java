// Bukkit API stand-in, see README.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

// What the player's screen would show is printed to the console.
public class Player implements CommandSender {

    // Not in the API: what a permissions plug-in would grant.
    public final Set<String> permissions = new HashSet<>();

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory = new InventoryView(this, inventory);
    private double healthScale = 20;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // Players joining here are never op.
    public boolean isOp() {
        return false;
    }

    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public double getHealthScale() {
        return healthScale;
    }

    public void setHealthScale(double scale) {
        if (scale <= 0) {
            throw new IllegalArgumentException("Must be greater than 0");
        }
        healthScale = scale;
        System.out.println(name + "'s health scale: " + scale);
    }

    /**
     * Returns an empty Location on every call, unlike Bukkit, which gives the player's position.
     */
    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored; only the sound's name is printed.
        System.out.println(name + " hears " + sound);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        System.out.println(name + " opens " + openInventory.getTitle());
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void updateInventory() {
        System.out.println(name + "'s inventory is sent again");
    }
}
