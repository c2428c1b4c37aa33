// Stands in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class SmokingRecipe extends Recipe {
    /**
     * Experience and cooking time are dropped; Bukkit keeps both.
     */
    public SmokingRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
        super(key, result, source);
    }
}
