// Stands in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemDamageEvent extends PlayerEvent {
    private final ItemStack item;
    private int damage;

    public PlayerItemDamageEvent(Player who, ItemStack item, int damage) {
        super(who);
        this.item = item; this.damage = damage;
    }

    public ItemStack getItem() { return item; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
}
