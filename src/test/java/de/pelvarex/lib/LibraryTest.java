/*
 * Tests the helper library against the Hearts plug-in on a fresh Server. It covers Config defaults
 * and reloads through ConfigProvider, MessageConfig registration, the ClickAbleInvenotry menu's
 * click handling, and InventoryWrapper serialization both directly and through Gson. Each test
 * first deletes the two YAML files the config tests write, so defaults are written again. It then
 * starts the plug-in through Console.start and joins Steve; printed output is captured with
 * HeartsTest.shown.
 */
package de.pelvarex.lib;

import static com.cyvivio.hearts.HeartsTest.shown;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import console.Console;

import de.pelvarex.lib.data.Config;
import de.pelvarex.lib.data.ConfigProvider;
import de.pelvarex.lib.data.MessageConfig;
import de.pelvarex.lib.inventory.ClickAbleInvenotry;
import de.pelvarex.lib.serializer.InventoryWrapperDeserializer;
import de.pelvarex.lib.serializer.InventoryWrapperSerializer;
import de.pelvarex.lib.wrapper.InventoryWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LibraryTest {

    private final Server server = new Server();
    private Plugin plugin;
    private Player steve;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        new File("plugins/Hearts/lib/settings.yml").delete();
        new File("plugins/Hearts/messages.yml").delete();
        plugin = Console.start(server);
        steve = server.join("Steve");
    }

    /**
     * Builds a stack of 3 with the given display name; the changed meta is set back on the stack
     * so the name takes effect.
     */
    private static ItemStack named(Material material, String name) {
        ItemStack item = new ItemStack(material, 3);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    @Test
    void configStoresDefaultsAndKeepsValues() throws IOException {
        Config config = new ConfigProvider(plugin).getConfig(Paths.get("lib", "settings.yml"));
        // Worked case: greeting is missing, so the default §cHi is stored and returned. The next
        // call, with another default, gets the stored §cHi. The file holds it as &cHi, so § codes
        // are written as & and turned back when read.
        assertEquals("§cHi", config.getString("greeting", "§cHi"));
        assertEquals("§cHi", config.getString("greeting", "other"));
        assertTrue(Files.readString(config.getPath()).contains("greeting: '&cHi'"));
        assertEquals(3, config.getInteger("count", 3));

        // Setting 7 on the underlying configuration and saving must be seen by a fresh provider,
        // which also shows that lib, settings.yml and lib/settings.yml name the same file.
        config.getConfiguration().set("count", 7);
        config.save();
        assertEquals(7, new ConfigProvider(plugin).getConfig(Paths.get("lib/settings.yml")).getInteger("count", 3));
    }

    @Test
    void messagesAreRegisteredOnce() throws IOException {
        MessageConfig messages = new MessageConfig(plugin, new ConfigProvider(plugin));
        // The first text registered for a key wins, so other is ignored and &a is read back as §a;
        // a key never registered gives the fallback text, which is also written to messages.yml.
        messages.registerMessage("welcome", "&aWelcome");
        messages.registerMessage("welcome", "other");
        assertEquals("§aWelcome", messages.getMessageForKey("welcome"));
        assertEquals("Empty default message", messages.getMessageForKey("missing"));
        assertTrue(Files.readString(Paths.get("plugins/Hearts/messages.yml")).contains("missing: Empty default message"));
    }

    @Test
    void menuCancelsClicksOnItsOwnTitleOnly() {
        ClickAbleInvenotry menu = new ClickAbleInvenotry(plugin, "Menu", 3);
        menu.fillWithItemStack(Material.SPONGE);
        // Three rows make 27 slots, so filling reaches slot 26; slot 5 is emptied so that the
        // checks after the rename can show changeName keeps the current contents instead of
        // filling again.
        menu.getInventory().setItem(5, null);
        assertEquals(27, menu.getInventory().getSize());
        assertEquals(Material.SPONGE, menu.getInventory().getItem(26).getType());

        menu.openInventoryForPlayer(steve);
        // The click targets the view Steve has open, which is the menu itself; it must be
        // cancelled and play the refusal sound, which Player prints as a hears line.
        InventoryClickEvent click = new InventoryClickEvent(steve.getOpenInventory());
        assertTrue(shown(() -> server.getPluginManager().callEvent(click)).contains("Steve hears ENTITY_VILLAGER_NO"));
        assertTrue(click.isCancelled());

        menu.changeName("Shop");
        // After changeName, a view titled SHOP is cancelled too, so the title match ignores case,
        // while an inventory still titled Menu is no longer treated as the menu.
        InventoryClickEvent reopened = new InventoryClickEvent(steve.getOpenInventory());
        InventoryClickEvent newTitle = new InventoryClickEvent(steve.openInventory(Bukkit.createInventory(null, 9, "SHOP")));
        InventoryClickEvent oldTitle = new InventoryClickEvent(steve.openInventory(Bukkit.createInventory(null, 9, "Menu")));
        List.of(reopened, newTitle, oldTitle).forEach(server.getPluginManager()::callEvent);
        assertTrue(reopened.isCancelled());
        assertTrue(newTitle.isCancelled());
        assertFalse(oldTitle.isCancelled());
        assertEquals(Material.SPONGE, menu.getInventory().getItem(0).getType());
        assertNull(menu.getInventory().getItem(5));
    }

    @Test
    void inventoriesRoundTrip() {
        // A 9-slot chest with one named item at slot 2 must come back with equal contents, empty
        // slots included.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(2, named(Material.REDSTONE, "§cHeart Fragment"));
        assertArrayEquals(chest.getContents(), InventoryWrapper.deserialize(InventoryWrapper.serializeDirect(chest)).getContents());

        PlayerInventory inventory = steve.getInventory();
        inventory.setItem(0, new ItemStack(Material.ELYTRA, 1));
        inventory.setHelmet(named(Material.RED_CANDLE, "§cHeart"));
        inventory.setItemInOffHand(new ItemStack(Material.SPONGE, 1));
        // A player inventory keeps 41 slots, with slot 0 in place and the helmet at index 40. The
        // off hand comes back as its own item, and empty armour slots, such as the boots, come
        // back as AIR rather than null.
        InventoryWrapper wrapper = InventoryWrapper.deserialize(InventoryWrapper.serializeDirect(inventory));
        assertEquals(41, wrapper.getContents().length);
        assertEquals(inventory.getItem(0), wrapper.getContents()[0]);
        assertEquals(inventory.getHelmet(), wrapper.getContents()[40]);
        assertEquals(inventory.getItemInOffHand(), wrapper.getOffHand());
        assertEquals(Material.AIR, wrapper.getBoots().getType());

        // Text that does not hold a serialized inventory gives null instead of an exception.
        assertNull(InventoryWrapper.deserialize("aGVsbG8="));
    }

    @Test
    void gsonWritesAWrapperAsOneString() {
        // With both adapters registered, Gson writes a wrapper as one JSON string, shown by the
        // leading quote, and reads it back into equal contents.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperSerializer())
                .registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperDeserializer())
                .create();
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(8, named(Material.SPONGE, "§eSoft"));
        String json = gson.toJson(InventoryWrapper.fromInventory(chest));
        assertTrue(json.startsWith("\""));
        assertArrayEquals(chest.getContents(), gson.fromJson(json, InventoryWrapper.class).getContents());
    }
}
