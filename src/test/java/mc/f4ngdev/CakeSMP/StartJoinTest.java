/*
 * Checks what start and a first join set up, that a second join keeps the saved data, and that
 * /setsmpspawn moves where new players arrive.
 */
package mc.f4ngdev.CakeSMP;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class StartJoinTest extends CakeTest {

    @Test
    void startFillsTheWorldAndRegistersCommandsAndListeners() {
        assertEquals("world", cake.getConfig().getString("world-name"));
        // Filled from the world's own spawn at 0, 64, 0, stored as x, y, z, pitch, yaw strings.
        assertEquals(List.of("0.0", "64.0", "0.0", "0.0", "0.0"), cake.getConfig().getStringList("world-spawn"));
        for (String name : cake.getDescription().getCommands().keySet()) assertNotNull(cake.getCommand(name).getExecutor(), name);
        assertEquals(8, server.getPluginManager().getListeners().size());
    }

    @Test
    void firstJoinSetsUpThePlayerOnce() {
        // Uses server.join rather than the helper, so the welcome message is not cleared.
        Player steve = server.join("Steve");
        // The six saved fields are rank, days, bank, heredity, record, deposits, with 350 in the
        // bank to start.
        assertEquals(List.of("Traveler", "0", "350", "Freeloader", "Clean", "0"), data(steve));
        for (String list : List.of("player-pockets.", "player-guards.", "player-doors.")) assertEquals(List.of(), cake.getConfig().getList(list + steve.getUniqueId()));
        assertEquals(new ItemStack(Material.LEATHER_HELMET), steve.getInventory().getItem(0));
        assertEquals(new ItemStack(Material.BREAD, 20), steve.getInventory().getItem(5));
        assertEquals("Welcome, Steve!", last(steve));
        assertEquals(new Location(server.getWorld("world"), 0, 64, 0), steve.getLocation());
        // Joining again changes nothing
        run(steve, "bank withdrawl 100");
        server.quit(steve);
        Player again = server.join("Steve");
        assertEquals(250, bank(again));
        // No starter kit and no messages on the second join, and the saved balance stays at 250.
        assertNull(again.getInventory().getItem(0));
        assertTrue(again.received.isEmpty());
    }

    @Test
    void opSetsTheSpawnForTheNextNewPlayer() {
        World world = server.getWorld("world");
        Player alex = join("Alex", true), steve = join("Steve", false);
        alex.teleport(new Location(world, 10, 70, -5, 90, 10));
        assertEquals(text("messages.setspawn.success"), run(alex, "setsmpspawn"));
        // Bob, a new player, arrives at exactly that spot, yaw 90 and pitch 10 included.
        assertEquals(new Location(world, 10, 70, -5, 90, 10), server.join("Bob").getLocation());
        assertEquals(text("messages.errors.no-perms"), run(steve, "setsmpspawn"));
        assertEquals(text("messages.errors.not-player"), console("setsmpspawn"));
    }
}
