// Stands in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class CookingRecipe extends Recipe {
    private final Material input;

    public CookingRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
        super(key, result);
        input = source;
    }

    public ItemStack getInput() { return new ItemStack(input); }
}
