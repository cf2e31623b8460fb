// Bukkit API stand-in, see README.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

// The crafting table is not rebuilt: the shape is not kept, only what each letter accepts.
public class ShapedRecipe implements Recipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, RecipeChoice> ingredients = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = new ItemStack(result);
    }

    public NamespacedKey getKey() {
        return key;
    }

    public ItemStack getResult() {
        return new ItemStack(result);
    }

    public ShapedRecipe shape(String... shape) {
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        return setIngredient(key, new RecipeChoice.MaterialChoice(ingredient));
    }

    /**
     * Any letter is accepted here, since the shape is not kept, whereas Bukkit rejects a letter
     * that is absent from the shape.
     */
    public ShapedRecipe setIngredient(char key, RecipeChoice ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    /**
     * Returns the live map, so edits change the recipe, whereas Bukkit returns a copy.
     */
    public Map<Character, RecipeChoice> getChoiceMap() {
        return ingredients;
    }
}
