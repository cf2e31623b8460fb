/*
 * Builds the two shaped recipes the plugin registers, each keyed in the plugin's namespace. A
 * Heart Fragment comes from diamond blocks, sponges and a totem, and a Heart comes from four
 * fragments, netherite ingots and an elytra.
 */
package com.cyvivio.hearts.craft;

import com.cyvivio.hearts.Hearts;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftsManager {

    private Hearts plugin;

    public CraftsManager(Hearts plugin) {
        this.plugin = plugin;
    }

    //Mecanismo de crafteo de un fragmento de corazon

    public ShapedRecipe HeartFragmentRecipe() {
        ItemStack Result = new ItemStack(Material.REDSTONE,1);
        ItemMeta resultMeta = Result.getItemMeta();
        resultMeta.setDisplayName(ChatColor.RED + "Heart Fragment");
        Result.setItemMeta(resultMeta);

        NamespacedKey key = new NamespacedKey(plugin, "Heart_Fragment");

        ShapedRecipe HeartFragment = new ShapedRecipe(key,Result);

        // Diamond blocks go in the four corners, sponges on the four edges and the totem in the
        // centre, filling the whole 3x3 grid.
        HeartFragment.shape("DSD","STS","DSD");
        HeartFragment.setIngredient('D', Material.DIAMOND_BLOCK);
        HeartFragment.setIngredient('S', Material.SPONGE);
        HeartFragment.setIngredient('T',Material.TOTEM_OF_UNDYING);

        return HeartFragment;
    }

    //Mecanismo de crafteo de un corazon

    public ShapedRecipe HeartRecipe() {

        // This item is built the same way as the fragment result above, because the exact choice
        // below only accepts items similar to it, display name included. Plain redstone does not
        // fit, and changing either name alone leaves the Heart uncraftable.
        ItemStack heartFragment = new ItemStack(Material.REDSTONE,1);
        ItemMeta metaF = heartFragment.getItemMeta();
        metaF.setDisplayName(ChatColor.RED + "Heart Fragment");
        heartFragment.setItemMeta(metaF);

        ItemStack result = new ItemStack(Material.RED_CANDLE,1);
        ItemMeta resultMeta = result.getItemMeta();
        RecipeChoice RedstoneChoice = new RecipeChoice.ExactChoice(heartFragment);
        resultMeta.setDisplayName(ChatColor.RED + "Heart");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.YELLOW + "RIGHT-CLICK" + ChatColor.GREEN + " to add one heart");
        resultMeta.setLore(lore);
        result.setItemMeta(resultMeta);

        NamespacedKey key = new NamespacedKey(plugin, "Heart");

        ShapedRecipe HeartRecipe = new ShapedRecipe(key,result);

        // Four fragments go in the corners, netherite ingots on the edges and the elytra in the
        // centre.
        HeartRecipe.shape("HNH","NEN", "HNH");
        HeartRecipe.setIngredient('H',RedstoneChoice);
        HeartRecipe.setIngredient('N', Material.NETHERITE_INGOT);
        HeartRecipe.setIngredient('E',Material.ELYTRA);

        return HeartRecipe;
    }

}
