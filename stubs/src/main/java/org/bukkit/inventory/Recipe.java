// Stands in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Material input;

    // A cooking recipe's input; null for a shaped one
    public Recipe(NamespacedKey key, ItemStack result, Material input) {
        this.key = key; this.result = result; this.input = input;
    }

    public NamespacedKey getKey() { return key; }
    public ItemStack getResult() { return result.clone(); }
    public ItemStack getInput() { return new ItemStack(input); }
}
