// Stands in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
    private final Inventory top;
    private final Player player;

    public InventoryView(Inventory top, Player player) {
        this.top = top; this.player = player;
    }

    public Inventory getTopInventory() { return top; }
    /**
     * Bukkit returns a HumanEntity, not a Player.
     */
    public Player getPlayer() { return player; }
    public String getTitle() { return top.title; }
}
