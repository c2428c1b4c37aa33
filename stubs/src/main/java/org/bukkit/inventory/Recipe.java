// Stands in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public class Recipe {
    private final NamespacedKey key;
    private final ItemStack result;

    public Recipe(NamespacedKey key, ItemStack result) {
        this.key = key; this.result = result;
    }

    public NamespacedKey getKey() { return key; }
    public ItemStack getResult() { return result.clone(); }
}
