// Stands in for the Bukkit API: the main hand is the first slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    /**
     * Holds 36 slots; Bukkit's also has armour and off-hand slots.
     */
    public PlayerInventory() { super(null, 36, "Inventory"); }

    public ItemStack getItemInMainHand() { return getItem(0) == null ? new ItemStack(Material.AIR, 0) : getItem(0); }

    public void setItemInMainHand(ItemStack item) { setItem(0, item); }
}
