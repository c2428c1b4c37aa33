// Stands in for the Bukkit API: its title is shown through the InventoryView.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
    final String title;
    final Object holder;
    private final ItemStack[] items;

    public Inventory(Object holder, int size, String title) {
        this.holder = holder;
        items = new ItemStack[size];
        this.title = title;
    }

    public Object getHolder() { return holder; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public ItemStack[] getContents() { return items.clone(); }
    public void clear() { Arrays.fill(items, null); }

    public void setContents(ItemStack[] contents) {
        clear();
        // Longer arrays are cut off here; Bukkit throws IllegalArgumentException.
        System.arraycopy(contents, 0, items, 0, Math.min(contents.length, items.length));
    }

    // Fills similar stacks up to 64, then empty slots; returns what didn't fit
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int amount = add[i].getAmount();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (items[slot] == null) {
                    items[slot] = add[i].clone();
                    items[slot].setAmount(0);
                } else if (!items[slot].isSimilar(add[i])) continue;
                // Caps every stack at 64, unlike Bukkit, which uses the item's max stack size.
                int moved = Math.min(amount, 64 - items[slot].getAmount());
                items[slot].setAmount(items[slot].getAmount() + moved);
                amount -= moved;
            }
            if (amount > 0) {
                left.put(i, add[i].clone());
                left.get(i).setAmount(amount);
            }
        }
        return left;
    }
}
