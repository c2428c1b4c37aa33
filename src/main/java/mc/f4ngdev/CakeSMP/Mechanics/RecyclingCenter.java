/*
 * Trades the whole main-hand stack for bank credit of recycling-price per item. It also holds
 * addToBank, which ServShop uses for purchases with a negative amount.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.List;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RecyclingCenter implements CommandExecutor {
    static Main cake;

    public RecyclingCenter(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        if (p.getInventory().getItemInMainHand().getType() == Material.AIR) {
            p.sendMessage(BigRedButton.cakeSMPMessage("messages.recycling.empty-hand"));
            return false;
        }
        // A price of 2 and a stack of 64 pays 128.
        int amount = cake.getConfig().getInt("recycling-price") * p.getInventory().getItemInMainHand().getAmount();
        // Clearing the hand removes the whole stack, not one item.
        p.getInventory().setItemInMainHand(null);
        addToBank(p, amount);
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.recycling.success").replace("{AMOUNT}", "" + amount));
        return true;
    }

    //Adds to the bank; false when it can't cover a withdrawal
    static boolean addToBank(Player p, int amount) {
        // The player needs an active-players entry with at least three items.
        List<String> pData = cake.getConfig().getStringList("active-players." + p.getUniqueId());
        // Index 2 holds the bank as text: 50 with -80 gives -30, so the call returns false and
        // nothing is written.
        int bank = Integer.parseInt(pData.get(2)) + amount;
        if (bank < 0) return false;
        pData.set(2, "" + bank);
        cake.getConfig().set("active-players." + p.getUniqueId(), pData);
        cake.saveConfig();cake.reloadConfig();
        return true;
    }
}
