package mc.f4ngdev.CakeSMP;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.bukkit.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

class RecipesBinsGuardTest extends CakeTest {
    /**
     * Looks the recipe up under the plugin's namespace, which the stub key builds from the
     * lowercased plugin name.
     */
    Recipe r(String k) { return server.getRecipe(new NamespacedKey(cake, k)); }

    /**
     * For recipes with a single input: asserts its type and hands back the result for the caller
     * to check.
     */
    ItemStack cooks(String k, Material in) {
        assertEquals(in, r(k).getInput().getType());
        return r(k).getResult();
    }

    <E extends Event> E call(E e) { server.getPluginManager().callEvent(e); return e; }

    @Test
    void recipes() {
        assertEquals(SAND, cooks("dirteroder", DIRT).getType());
        assertEquals(IRON_INGOT, cooks("ironchestsmelt", IRON_CHESTPLATE).getType());
        assertEquals("Cooked Pufferfish", cooks("pufferdelight", PUFFERFISH).getItemMeta().getDisplayName());
        for (String n : "Helmet Chestplate Leggings Boots Pickaxe Axe Sword Hoe Shovel Shield".split(" "))
            assertEquals("Copper " + n, r("copper" + n.toLowerCase()).getResult().getItemMeta().getDisplayName());
        for (String m : "iron gold diamond".split(" ")) for (String t : "hoe shovel sword".split(" "))
            assertTrue(r(m + t + "smelt").getResult().getAmount() > 0, m + t);
        // The copper sword's shape uses exactly two keys, C for copper ingots and W for sticks.
        assertEquals(Map.of('C', new ItemStack(COPPER_INGOT), 'W', new ItemStack(STICK)), ((ShapedRecipe) r("coppersword")).getIngredientMap());
    }

    @Test
    void binsGuardShields() {
        var p = join("Pat", false);
        var b = p.getLocation().getBlock();
        String noPerms = text("messages.errors.no-perms"), lines[] = {"[Set Rubbish]"};
        // A non-op's bin sign is cancelled; the same lines array is passed again later so the op's
        // edit can be read back from it.
        assertTrue(call(new SignChangeEvent(b, p, lines)).isCancelled());
        assertEquals(noPerms, last(p));
        assertFalse(server.dispatchCommand(p, "time set day"));
        assertEquals(noPerms, last(p));
        // The namespace is stripped before the blocked list is checked, so minecraft:time is
        // refused just like time.
        assertFalse(server.dispatchCommand(p, "minecraft:time set day"));
        assertEquals(noPerms, last(p));
        p.setOp(true);
        assertNotEquals(noPerms, run(p, "time set day"));
        call(new SignChangeEvent(b, p, lines));
        assertEquals("[Rubbish]", lines[0]);
        assertEquals(text("messages.rubbish.bin-set"), last(p));
        cake.reloadConfig();
        call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, b));
        var bin = p.getOpenInventory().getTopInventory();
        bin.addItem(new ItemStack(DIRT));
        p.closeInventory();
        // Closing the bin empties it, so the dirt is gone.
        assertNull(bin.getItem(0));
        // A copper shield doubles incoming durability damage, 3 to 6, while a plain shield keeps
        // 3.
        assertEquals(6, call(new PlayerItemDamageEvent(p, r("coppershield").getResult(), 3)).getDamage());
        assertEquals(3, call(new PlayerItemDamageEvent(p, new ItemStack(SHIELD), 3)).getDamage());
    }
}
