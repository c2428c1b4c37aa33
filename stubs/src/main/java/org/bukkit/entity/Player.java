// Stands in for the Bukkit API: a player, with the messages and titles received kept in order.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<PotionEffect> effects = new ArrayList<>();
    private Location location;
    private String displayName;
    private InventoryView view;
    private boolean op;
    private int level;
    private double health = 20;

    public Player(String name, UUID uuid, Location location) {
        this.name = name; this.uuid = uuid; this.location = location;
    }

    public String getName() { return name; }
    public String getDisplayName() { return displayName == null ? name : displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public UUID getUniqueId() { return uuid; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public void sendMessage(String message) { received.add(message); }
    /**
     * Titles go into received like chat messages, and the subtitle and timings are dropped; Bukkit
     * shows them on screen.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { received.add(title); }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    public PlayerInventory getInventory() { return inventory; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public double getHealth() { return health; }
    /**
     * No range check, whereas Bukkit throws outside zero to max health.
     */
    public void setHealth(double health) { this.health = health; }
    /**
     * Fixed at 20; Bukkit reads the max health attribute.
     */
    public double getMaxHealth() { return 20; }
    public InventoryView getOpenInventory() { return view; }

    /**
     * Always succeeds and fires no PlayerTeleportEvent, unlike Bukkit.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    // Walks from the eyes along where the player looks; the transparent set is air alone here
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location at = getEyeLocation();
        Vector step = at.getDirection().multiply(0.05);
        Block block = at.getBlock();
        for (int i = 0; i < maxDistance * 20 && block.getType() == Material.AIR; i++) block = at.add(step).getBlock();
        return block;
    }

    public Block getTargetBlockExact(int maxDistance) {
        Block block = getTargetBlock(null, maxDistance);
        return block.getType() == Material.AIR ? null : block;
    }

    public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.stream().anyMatch(e -> e.type() == type); }

    /**
     * Fires no InventoryOpenEvent, unlike Bukkit.
     */
    public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(inventory, this); }

    public void closeInventory() {
        if (view != null) Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
        view = null;
    }

    // The client's part: a click on a slot of the open inventory takes its item, unless cancelled
    public void click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        Bukkit.getServer().getPluginManager().callEvent(event);
        ItemStack item = view.getTopInventory().getItem(slot);
        if (!event.isCancelled() && item != null) {
            view.getTopInventory().setItem(slot, null);
            inventory.addItem(item);
        }
    }
}
