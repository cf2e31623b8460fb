/*
 * Holds item stacks in a flat array and converts them to and from a Base64 string. serialize
 * writes the array length and then each stack through a Bukkit object stream, and deserialize
 * reads the count and that many objects back. Wrappers built from a player inventory get five
 * extra trailing slots: counted from the end, they hold helmet, chestplate, leggings, boots and
 * off-hand. The armor getters read these fixed offsets and return air instead of null. A wrapper
 * built from a plain inventory has no extra slots, so the same getters read its last normal slots.
 */
package de.pelvarex.lib.wrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class InventoryWrapper {

    private final ItemStack[] contents;

    private InventoryWrapper(ItemStack[] contents) {
        this.contents = contents;
    }

    private InventoryWrapper(PlayerInventory inv) {
        // With n content slots the array has n+5 entries: off-hand goes at index n, boots at n+1,
        // leggings at n+2, chestplate at n+3 and helmet at n+4.
        this.contents = new ItemStack[inv.getContents().length + 5];

        for (int i = 0; i < inv.getContents().length; i++) {
            // Null slots are left null and serialize as null.
            if (inv.getContents()[i] != null) {
                this.contents[i] = inv.getContents()[i];
            }
        }

        this.contents[this.contents.length - 1] = inv.getHelmet();
        this.contents[this.contents.length - 2] = inv.getChestplate();
        this.contents[this.contents.length - 3] = inv.getLeggings();
        this.contents[this.contents.length - 4] = inv.getBoots();
        // Off-hand only exists on newer server versions
        try {
            // If the method is missing, the off-hand slot stays null and getOffHand returns air.
            inv.getClass().getMethod("getItemInOffHand");
            this.contents[this.contents.length - 5] = inv.getItemInOffHand();
        } catch (NoSuchMethodException ignored) {
        }
    }

    public static InventoryWrapper fromInventory(Inventory inventory) {
        return new InventoryWrapper(inventory.getContents());
    }

    public static InventoryWrapper fromPlayerInv(PlayerInventory playerinv) {
        return new InventoryWrapper(playerinv);
    }

    public static String serializeDirect(Inventory inventory) {
        return fromInventory(inventory).serialize();
    }

    public static String serializeDirect(PlayerInventory playerinv) {
        return fromPlayerInv(playerinv).serialize();
    }

    public static InventoryWrapper deserialize(String data) {
        try {
            // decodeLines accepts the line-broken Base64 that encodeLines produces.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(data));
            BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);

            // The leading count written by serialize sets how many objects are read next.
            ItemStack[] contents = new ItemStack[dataInput.readInt()];

            for (int i = 0; i < contents.length; i++) {
                contents[i] = (ItemStack) dataInput.readObject();
            }

            dataInput.close();
            return new InventoryWrapper(contents);
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
            // Callers get null on a read failure and must check for it.
            return null;

        }
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getHelmet() {
        // The getters assume at least five entries, and a shorter array throws an index exception.
        return getAsNotNull(contents[contents.length - 1]);
    }

    public ItemStack getChestplate() {
        return getAsNotNull(contents[contents.length - 2]);
    }

    public ItemStack getLeggings() {
        return getAsNotNull(contents[contents.length - 3]);
    }

    public ItemStack getBoots() {
        return getAsNotNull(contents[contents.length - 4]);
    }

    public ItemStack getOffHand() {
        return getAsNotNull(contents[contents.length - 5]);
    }

    public ItemStack getAsNotNull(ItemStack itemStack) {
        return itemStack == null ? new ItemStack(Material.AIR) : itemStack;
    }

    public String serialize() {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BukkitObjectOutputStream dataOutput = new BukkitObjectOutputStream(outputStream);

            // The length goes first so deserialize knows how many objects follow. Null stacks are
            // written too, so slot positions survive the round trip.
            dataOutput.writeInt(contents.length);

            for (ItemStack itemStack : contents) {
                dataOutput.writeObject(itemStack);
            }

            dataOutput.close();

            return Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (Exception e) {
            // Checked stream errors are rethrown unchecked, so unlike deserialize this never
            // returns null.
            throw new IllegalStateException("Unable to save item stacks.", e);
        }
    }

}
