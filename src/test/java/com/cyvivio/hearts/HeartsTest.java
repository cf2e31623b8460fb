/*
 * Tests the Hearts plug-in end to end. Before each test the plug-in's config file is deleted, a
 * new Server is made Bukkit's with the plug-in enabled by Console.start, and Steve joins. Tests
 * send commands through dispatchCommand, fire death and interact events through the plug-in
 * manager, and fetch recipes by key. They then check health scales, or the text that players and
 * the console print, which shown captures from System.out.
 */
package com.cyvivio.hearts;

import static org.junit.jupiter.api.Assertions.*;

import console.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class HeartsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own Server with no
     * players, recipes or plug-ins carried over from another test.
     */
    private final Server server = new Server();
    private Hearts plugin;
    private Player steve;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // Removing the plug-in's config file first means a file left by an earlier test or run
        // cannot change what this test starts with.
        new File("plugins/Hearts/config.yml").delete();
        // start makes this server Bukkit's current one before enabling, so static Bukkit calls
        // made by the plug-in reach it.
        plugin = (Hearts) Console.start(server);
        // Steve starts at the Player default scale of 20, the baseline every test measures from.
        steve = server.join("Steve");
    }

    /** What the console and the players' screens show while the action runs. */
    public static String shown(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // The swap is undone in finally, so an exception from the action does not leave later
        // output going into the buffer.
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    private String console(String line) {
        // The console has every permission and strips colour codes before printing, so expected
        // texts here carry no § codes.
        return shown(() -> server.dispatchCommand(server.getConsoleSender(), line));
    }

    private ShapedRecipe recipe(String key) {
        // NamespacedKey lower-cases the whole key both here and when the plug-in registers it, so
        // the case of the plug-in's name does not matter.
        return (ShapedRecipe) server.getRecipe(NamespacedKey.fromString(key));
    }

    @Test
    void enablingRegistersConfigCommandsAndRecipes() {
        assertTrue(new File("plugins/Hearts/config.yml").exists());
        // These are the command names exactly as the plug-in looks them up; a non-null executor
        // shows one was attached to each.
        for (String command : new String[] {"giveheart", "setHearts", "withdrawHeart"}) {
            assertNotNull(plugin.getCommand(command).getExecutor());
        }
        assertNotNull(recipe("hearts:heart_fragment"));
        assertNotNull(recipe("hearts:heart"));
        assertTrue(shown(() -> server.getPluginManager().disablePlugin(plugin)).contains("Disabling plugin..."));
    }

    @Test
    void commandsChangeTheScale() {
        // Worked numbers: giveheart takes 20 to 22. withdrawHeart with the lower-case name still
        // finds Steve, because Server.getPlayer ignores case, and brings him back to 20. setHearts
        // 5 then sets 10, at two points per heart.
        console("giveheart Steve");
        assertEquals(22, steve.getHealthScale());
        console("withdrawHeart steve");
        assertEquals(20, steve.getHealthScale());
        console("setHearts Steve 5");
        assertEquals(10, steve.getHealthScale());
    }

    @Test
    void onlyPermittedSendersMayUseTheCommands() {
        // Steve is not op and has no permissions yet, so every command is refused; because refusal
        // returns false, the usage line follows the refusal, and his scale stays 20.
        String shown = shown(() -> server.dispatchCommand(steve, "setHearts Steve 50"));
        assertTrue(shown.contains("you cannot execute this command!"));
        assertTrue(shown.contains("/setHearts (player) (number of hearts)"));
        assertTrue(shown(() -> server.dispatchCommand(steve, "giveheart Steve")).contains("/giveheart (player name)"));
        assertTrue(shown(() -> server.dispatchCommand(steve, "withdrawHeart Steve")).contains("/withdrawHeart (player name)"));
        assertEquals(20, steve.getHealthScale());

        // Granting hearts.* lets the same command through: 50 hearts become a scale of 100.
        steve.permissions.add("hearts.*");
        server.dispatchCommand(steve, "setHearts Steve 50");
        assertEquals(100, steve.getHealthScale());
    }

    @Test
    void badArgumentsAreReported() {
        // Covers a missing argument, an extra one, a missing or non-numeric count, and a player
        // who is not online; none of them may change Steve's scale.
        assertTrue(console("giveheart").contains("Incorrect syntax, use: /giveHeart (player name)"));
        assertTrue(console("withdrawHeart Steve Alex").contains("Incorrect syntax, use: /withdrawHeart (player name)"));
        assertTrue(console("setHearts Steve").contains("Incorrect syntax, use: /setHearts"));
        assertTrue(console("setHearts Steve five").contains("Incorrect syntax, use: /setHearts"));
        assertTrue(console("giveheart Alex").contains("The player have never joined to the server"));
        assertTrue(console("withdrawHeart Alex").contains("The player have never joined to the server"));
        assertEquals(20, steve.getHealthScale());
    }

    @Test
    void heartsAreKeptAcrossQuitAndRestart() throws ReflectiveOperationException {
        // Steve quits at 22, and Alex ends at 18 after losing a heart. The second server starts
        // without deleting anything, so it must give back 22 and 18 from what the first one saved.
        // Bob, never seen before, gets the default 20.
        console("giveheart Steve");
        server.quit("Steve");
        server.join("Alex");
        console("withdrawHeart Alex");
        server.getPluginManager().disablePlugin(plugin);

        Server restarted = new Server();
        Console.start(restarted);
        assertEquals(22, restarted.join("Steve").getHealthScale());
        assertEquals(18, restarted.join("Alex").getHealthScale());
        assertEquals(20, restarted.join("Bob").getHealthScale());
    }

    @Test
    void deathTakesAHeartButNotTheLast() {
        // A death at 20 leaves 18. After setHearts 1 the scale is 2, and a further death leaves it
        // at 2 because the listener will not go to 0.
        server.getPluginManager().callEvent(new PlayerDeathEvent(steve));
        assertEquals(18, steve.getHealthScale());
        console("setHearts Steve 1");
        server.getPluginManager().callEvent(new PlayerDeathEvent(steve));
        assertEquals(2, steve.getHealthScale());
    }

    @Test
    void rightClickWithAHeartAddsOne() {
        // The heart stack is set to 2 so that using one can be seen. A left click with it and a
        // right click with a fragment must change nothing, while a right click on a block adds 2
        // and leaves 1 item.
        ItemStack heart = recipe("hearts:heart").getResult();
        heart.setAmount(2);
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.LEFT_CLICK_AIR, heart));
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR,
                recipe("hearts:heart_fragment").getResult()));
        assertEquals(20, steve.getHealthScale());

        server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, heart));
        assertEquals(22, steve.getHealthScale());
        assertEquals(1, heart.getAmount());
    }

    @Test
    void heartRecipeTakesOnlyCraftedFragments() {
        ShapedRecipe heart = recipe("hearts:heart");
        // The H ingredient must accept a crafted fragment and refuse a plain redstone item without
        // a name.
        assertTrue(heart.getChoiceMap().get('H').test(recipe("hearts:heart_fragment").getResult()));
        assertFalse(heart.getChoiceMap().get('H').test(new ItemStack(Material.REDSTONE, 1)));
    }
}
