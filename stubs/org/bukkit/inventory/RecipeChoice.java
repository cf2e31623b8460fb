// Bukkit API stand-in, see README.
package org.bukkit.inventory;

import java.util.function.Predicate;

import org.bukkit.Material;

public interface RecipeChoice extends Predicate<ItemStack> {

    class MaterialChoice implements RecipeChoice {

        private final Material material;

        /**
         * Takes one material here, whereas Bukkit's MaterialChoice also accepts several.
         */
        public MaterialChoice(Material material) {
            this.material = material;
        }

        public boolean test(ItemStack item) {
            return item != null && item.getType() == material;
        }
    }

    // Only a stack similar to the given one, meta included, fits.
    class ExactChoice implements RecipeChoice {

        private final ItemStack item;

        public ExactChoice(ItemStack item) {
            this.item = new ItemStack(item);
        }

        public boolean test(ItemStack other) {
            return item.isSimilar(other);
        }
    }
}
