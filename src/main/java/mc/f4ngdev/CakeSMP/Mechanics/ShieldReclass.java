/*
 * Doubles durability loss on shields named exactly Copper Shield, the name ReCopper's recipe
 * gives, so damage 1 becomes 2.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;

public class ShieldReclass implements Listener {
    static Main cake;

    public ShieldReclass(Main main) {
        cake = main;
    }

    // A copper shield wears twice as fast as a plain one
    @EventHandler
    public void copperShieldWears(PlayerItemDamageEvent event) {
        ItemStack item = event.getItem();
        // The check is by display name only, so renaming changes how fast a shield wears.
        if (item.getType() == Material.SHIELD && "Copper Shield".equals(item.getItemMeta().getDisplayName())) {
            event.setDamage(event.getDamage() * 2);
        }
    }
}
