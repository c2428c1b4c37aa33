// Stands in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class BlastingRecipe extends Recipe {
    /**
     * Experience and cooking time are dropped; Bukkit keeps both.
     */
    public BlastingRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
        super(key, result, source);
    }
}
