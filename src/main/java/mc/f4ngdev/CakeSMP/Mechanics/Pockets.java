/*
 * Gives each player a 27-slot Pockets inventory kept in config under player-pockets.<uuid>. The
 * command opens a window filled from that list, and closing any window titled Pockets writes its
 * top inventory back, empty slots included, then saves and reloads the config.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.ArrayList;
import java.util.Arrays;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class Pockets implements Listener, CommandExecutor {
    static Main cake;

    public Pockets(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        // openInventory returns the view, whose top inventory is the new window, so the stored
        // items go straight into it.
        p.openInventory(Bukkit.createInventory(null, 27, "Pockets")).getTopInventory()
                .setContents(cake.getConfig().getList("player-pockets." + p.getUniqueId()).toArray(new ItemStack[0]));
        return true;
    }

    //Kept through death and restarts
    @EventHandler
    public void pocketsClosed(InventoryCloseEvent event) {
        // The title is the only link to the command, so both places must keep the same text.
        if (!event.getView().getTitle().equals("Pockets")) return;
        cake.getConfig().set("player-pockets." + event.getPlayer().getUniqueId(), new ArrayList<>(Arrays.asList(event.getInventory().getContents())));
        cake.saveConfig();cake.reloadConfig();
    }
}
