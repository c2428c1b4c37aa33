/*
 * Lets ops turn a sign into a rubbish bin: the sign's block location is added to the config list
 * rubbish-bins, a right click on a listed block opens an empty, ownerless 27-slot inventory titled
 * "Rubbish", and closing such an inventory clears it. All handlers use the static plugin
 * reference, so the constructor must run before any event arrives.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.List;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Rubbish implements Listener {
    static Main cake;

    public Rubbish(Main main) {
        cake = main;
    }

    // An op's "[Set Rubbish]" sign becomes a rubbish bin
    @EventHandler
    public void rubbishSignSet(SignChangeEvent event) {
        Player p = event.getPlayer();
        if (!"[Set Rubbish]".equals(event.getLine(0))) return;
        if (!p.isOp()) {
            event.setCancelled(true);
            p.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.no-perms"));
            return;
        }
        // rubbish-bins must already exist, since Bukkit's getList gives null for a missing path;
        // marking the same spot twice stores it twice.
        List<Location> bins = (List<Location>) cake.getConfig().getList("rubbish-bins");
        bins.add(event.getBlock().getLocation());
        cake.getConfig().set("rubbish-bins", bins);
        cake.saveConfig();cake.reloadConfig();
        event.setLine(0, "[Rubbish]");
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.rubbish.bin-set"));
    }

    @EventHandler
    public void rubbishBinOpened(PlayerInteractEvent event) {
        // Location equality compares world and coordinates, which match the block location saved
        // when the sign was set.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && cake.getConfig().getList("rubbish-bins").contains(event.getClickedBlock().getLocation())) {
            event.getPlayer().openInventory(Bukkit.createInventory(null, 27, "Rubbish"));
        }
    }

    // Whatever was thrown in is gone
    @EventHandler
    public void rubbishBinClosed(InventoryCloseEvent event) {
        // The null holder and the title together pick out the inventories that rubbishBinOpened
        // creates.
        if (event.getView().getTitle().equals("Rubbish") && event.getInventory().getHolder() == null) event.getInventory().clear();
    }
}
