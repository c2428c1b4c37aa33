/*
 * Checks land claims and door homes: a player holding a wooden hoe right-clicks two corner blocks
 * to claim the box between them, the box then turns away other players' clicks, and /claimhome,
 * /abandonhome, /setowner and /removeowner move doors between players. Whether a click was guarded
 * is read from the cancellation of its PlayerInteractEvent.
 */
package mc.f4ngdev.CakeSMP;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Door;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CerberusTest extends CakeTest {

    /**
     * Sends a right click on the block to every listener and reports whether one of them cancelled
     * it.
     */
    private boolean click(Player p, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    // Stands the player before a closed door at x, looking at it
    private Block door(Player p, int x) {
        // Standing at y 64 puts the eyes at 65.62, the door's height, and the default yaw of 0
        // faces +z in Bukkit, so the line of sight reaches the door at z 1.
        World world = server.getWorld("world");
        p.teleport(new Location(world, x + 0.5, 64, 0.5));
        world.getBlockAt(x, 65, 1).setType(Material.OAK_DOOR);
        return world.getBlockAt(x, 65, 1);
    }

    @Test
    void claimWithTwoCornersThenSellIt() {
        World world = server.getWorld("world");
        Player steve = join("Steve", false);
        steve.getInventory().setItemInMainHand(new ItemStack(Material.WOODEN_HOE));
        world.getBlockAt(10, 70, 10).setType(Material.STONE);
        click(steve, world.getBlockAt(0, 63, 0));
        click(steve, world.getBlockAt(10, 70, 10));
        assertEquals(text("messages.cerberus.success.new-claim"), last(steve));
        // Both corners are stored in click order under the owner's UUID.
        assertEquals(List.of(new Location(world, 0, 63, 0), new Location(world, 10, 70, 10)), cake.getConfig().getList("player-guards." + steve.getUniqueId()));
        click(steve, world.getBlockAt(20, 63, 20));
        click(steve, world.getBlockAt(30, 63, 30));
        // A second selection is refused: one claim per player.
        assertEquals(text("messages.cerberus.alerts.already-own-claim"), last(steve));
        steve.teleport(new Location(world, 20, 64, 20));
        assertEquals(text("messages.cerberus.errors.not-your-claim"), run(steve, "sellclaim"));
        steve.teleport(new Location(world, 5, 64, 5));
        // Selling from inside the claim pays 850, taking the balance from 350 to 1200.
        assertEquals(text("messages.cerberus.success.claim-sold").replace("{AMOUNT}", "850"), run(steve, "sellclaim"));
        assertEquals(1200, bank(steve));
    }

    @Test
    void claimsGuardTheirOwnersLandOnly() {
        // Set in memory only; each test starts a fresh server and plugin.
        cake.getConfig().set("use-cerberus-claims", true);
        World world = server.getWorld("world");
        Player steve = join("Steve", false), alex = join("Alex", false), pat = join("Pat", false);
        Block stone = world.getBlockAt(10, 70, 0);
        stone.setType(Material.STONE);
        // With no claims yet, a click anywhere goes through.
        assertFalse(click(pat, world.getBlockAt(50, 63, 50)));
        steve.getInventory().setItemInMainHand(new ItemStack(Material.WOODEN_HOE));
        alex.getInventory().setItemInMainHand(new ItemStack(Material.WOODEN_HOE));
        // Both select at once; Steve's first corner is the larger one
        click(steve, stone);
        click(alex, world.getBlockAt(20, 60, 20));
        click(steve, world.getBlockAt(0, 60, -10));
        click(alex, world.getBlockAt(30, 70, 30));
        // Clicking a corner with the hoe leaves the block in place.
        assertEquals(Material.STONE, stone.getType());
        // Steve's box spans x 0 to 10, y 60 to 70, z -10 to 0 and Alex's x 20 to 30, y 60 to 70, z
        // 20 to 30, so the first two clicks land inside a claim and (15, 63, 15) lands between
        // them.
        assertTrue(click(pat, world.getBlockAt(5, 63, -5)));
        assertTrue(click(pat, world.getBlockAt(25, 63, 25)));
        assertFalse(click(pat, world.getBlockAt(15, 63, 15)));
        steve.teleport(new Location(world, 5, 64, -5));
        // Selling frees Steve to select the same corners again.
        run(steve, "sellclaim");
        click(steve, stone);
        click(steve, world.getBlockAt(0, 60, -10));
        assertEquals(text("messages.cerberus.success.new-claim"), last(steve));
    }

    @Test
    void homesAreClaimedGuardedAndGivenUp() {
        Player steve = join("Steve", false), alex = join("Alex", false);
        Block home = door(steve, 0);
        assertEquals(text("messages.cerberus.success.new-home"), run(steve, "claimhome"));
        door(alex, 0);
        assertEquals(text("messages.cerberus.alerts.already-owned"), run(alex, "claimhome"));
        // Another player's right click on an owned door is cancelled with a message, while the
        // owner's goes through.
        assertTrue(click(alex, home));
        assertEquals(text("messages.cerberus.alerts.not-your-door"), last(alex));
        assertFalse(click(steve, home));
        ((Door) door(alex, 5).getBlockData()).setOpen(true);
        // An open door is expected to draw no reply at all.
        assertNull(run(alex, "claimhome"));
        door(steve, 1);
        run(steve, "claimhome");
        door(steve, 2);
        run(steve, "claimhome");
        door(steve, 3);
        // Doors at x 0, 1 and 2 already make three homes, so a fourth is refused.
        assertEquals(text("messages.cerberus.alerts.max-properties-owned"), run(steve, "claimhome"));
        door(steve, 0);
        assertEquals(text("messages.cerberus.success.gave-up-home"), run(steve, "abandonhome"));
        // Once abandoned, the door no longer stops Alex.
        assertFalse(click(alex, home));
    }

    @Test
    void opGivesAndTakesADoor() {
        Player op = join("Op", true), alex = join("Alex", false);
        door(alex, 0);
        // Both commands act on the door the sender faces and tell both the op and the named
        // player.
        assertEquals(text("messages.errors.no-perms"), run(alex, "setowner Alex"));
        door(op, 0);
        assertEquals(text("messages.cerberus.success.new-owner"), run(op, "setowner Alex"));
        assertEquals(text("messages.cerberus.success.you-own-home"), last(alex));
        assertEquals(text("messages.cerberus.success.removed-owner"), run(op, "removeowner Alex"));
        assertEquals(text("messages.cerberus.success.repossessed"), last(alex));
    }
}
