/*
 * Sells listings from products.yml: the command opens a window with one named, priced item per
 * listing, and a click there buys the listing in that slot by charging the bank through
 * RecyclingCenter.addToBank. Slots map to listings only because the window is filled in names
 * order, which the click handler indexes.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ServShop implements Listener, CommandExecutor {
    static Main cake;
    static ConfigurationSection products;
    static String[] names;
    /**
     * Color codes are translated here, so the click handler compares against the same title the
     * window shows.
     */
    static String shopName;

    public ServShop(Main main) {
        cake = main;
        products = BigRedButton.buildCustomYamlConfiguration(BigRedButton.configureCustomYamlFiles("products")).getConfigurationSection("product-listings");
        names = products.getKeys(false).toArray(new String[0]);
        shopName = ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("shop-name"));
    }

    /**
     * A fresh stack with no display name, so bought items are plain.
     */
    static ItemStack product(String name) {
        return new ItemStack(Material.matchMaterial(products.getString(name + ".material")), products.getInt(name + ".amount"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        Inventory shop = Bukkit.createInventory(null, 27, shopName);
        for (String name : names) {
            ItemStack item = product(name);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(name + " " + ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("messages.shop.price").replace("{PRICE}", products.getString(name + ".price"))));
            item.setItemMeta(meta);
            // addItem fills the first free slot, so listing i lands in slot i.
            shop.addItem(item);
        }
        p.openInventory(shop);
        return true;
    }

    //Nothing moves in the shop; a product clicked is bought
    @EventHandler
    public void shopClicked(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(shopName)) return;
        // Cancelling every click, in either inventory, keeps items from being taken out or moved
        // in.
        event.setCancelled(true);
        // Shop slots are raw 0 to 26 and the player's inventory starts at 27, so with 5 listings
        // only 0 to 4 buy; clicks outside the window give -999.
        if (event.getRawSlot() < 0 || event.getRawSlot() >= names.length) return;
        Player p = (Player) event.getWhoClicked();
        String name = names[event.getRawSlot()];
        // A negative amount withdraws; when the bank would drop below zero nothing changes and
        // insuff-funds is sent.
        boolean paid = RecyclingCenter.addToBank(p, -products.getInt(name + ".price"));
        if (paid) p.getInventory().addItem(product(name));
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.shop." + (paid ? "bought" : "insuff-funds")).replace("{AMOUNT}", products.getString(name + ".amount")).replace("{ITEM}", name).replace("{PRICE}", products.getString(name + ".price")));
    }
}
