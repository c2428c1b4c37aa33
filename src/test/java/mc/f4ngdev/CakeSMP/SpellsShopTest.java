/*
 * Casts each spell from the spawn, then checks pockets, recycling, random teleport and the shop,
 * reading balances back from the saved config.
 */
package mc.f4ngdev.CakeSMP;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class SpellsShopTest extends CakeTest {
    @Test
    void spells() {
        Player p = join("Mage", false);
        World w = p.getWorld();
        // At level 0, float is refused and names its cost of 2.
        assertEquals(text("messages.magicka.low-magicka").replace("{COST}", "2"), run(p, "float"));
        p.setLevel(13);
        run(p, "float");
        assertTrue(p.hasPotionEffect(PotionEffectType.LEVITATION));
        w.getBlockAt(0, 65, 3).setType(Material.STONE);
        // Pool is expected to put water on top of the stone, at y 66.
        run(p, "pool");
        assertEquals(Material.WATER, w.getBlockAt(0, 66, 3).getType());
        run(p, "combust");
        assertEquals(Material.AIR, w.getBlockAt(0, 63, 12).getType());
        run(p, "leech");
        // Leech is expected to leave health at 14, and regen to bring it back to the maximum of
        // 20.
        assertEquals(14, p.getHealth());
        run(p, "regen");
        assertEquals(20, p.getHealth());
        for (int z = 5; z < 8; z++) w.getBlockAt(0, 64, z).setType(Material.STONE);
        run(p, "shift");
        assertEquals(65, p.getLocation().getY());
        // The six casts spend 12 of the 13 levels, 2 of them for float.
        assertEquals(1, p.getLevel());
    }

    @Test
    void pockets() {
        Player p = join("Kit", false);
        run(p, "pockets");
        p.getOpenInventory().getTopInventory().setItem(4, new ItemStack(Material.DIAMOND));
        p.closeInventory();
        // The diamond survives a reload from disk, so closing the pockets saved them.
        cake.reloadConfig();
        run(p, "pockets");
        assertEquals(new ItemStack(Material.DIAMOND), p.getOpenInventory().getTopInventory().getItem(4));
    }

    @Test
    void recycling() {
        Player p = join("Eco", false);
        int b = bank(p);
        p.getInventory().setItemInMainHand(new ItemStack(Material.COBBLESTONE, 32));
        assertEquals(text("messages.recycling.success").replace("{AMOUNT}", "32"), run(p, "recyclingcenter"));
        // One unit per block: 32 cobblestone pay 32, and the main hand, slot 0 here, is left
        // empty.
        assertEquals(b + 32, bank(p));
        assertNull(p.getInventory().getItem(0));
    }

    @Test
    void rtp() {
        Player p = join("Rover", false);
        run(p, "rtp");
        assertEquals(64, p.getLocation().getY());
        // Both x and z stay within the configured radius plus one block.
        assertTrue(Math.max(Math.abs(p.getLocation().getX()), Math.abs(p.getLocation().getZ())) <= cake.getConfig().getInt("rtp-radius") + 1);
    }

    @Test
    void shop() {
        Player p = join("Buyer", false);
        int b = bank(p);
        p.getInventory().clear();
        run(p, "shop");
        p.click(1);
        // The click is cancelled, so the torch stays in the shop slot.
        assertEquals(Material.TORCH, p.getOpenInventory().getTopInventory().getItem(1).getType());
        // Zeroes the balance in memory only; bank reloads from disk, which brings back the amount
        // saved after the first purchase, b minus 15.
        cake.getConfig().set("active-players." + p.getUniqueId(), List.of("", "", "0"));
        p.click(1);
        // Compared with colours intact, as sent.
        assertTrue(p.received.contains(BigRedButton.cakeSMPMessage("messages.shop.insuff-funds")));
        assertEquals(b - 15, bank(p));
        assertEquals(new ItemStack(Material.TORCH, 32), p.getInventory().getItem(0));
    }
}
