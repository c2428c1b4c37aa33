/*
 * Drives the /bank commands through the CakeTest helpers and checks both the replies and the saved
 * balance, which every player starts at 350.
 */
package mc.f4ngdev.CakeSMP;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class BankTest extends CakeTest {

    @Test
    void balanceWithdrawlDepositExchangeAndPay() {
        Player steve = join("Steve", false), alex = join("Alex", true);
        assertEquals(text("messages.bank.alerts.bank-balance").replace("{BALANCE}", "350"), run(steve, "bank balance"));
        // Withdrawing 200 from 350 leaves 150 and hands out two $100 notes, found in slot 6.
        run(steve, "bank withdrawl 200");
        assertEquals(150, bank(steve));
        ItemStack notes = steve.getInventory().getItem(6);
        assertEquals("$100", ChatColor.stripColor(notes.getItemMeta().getDisplayName()));
        assertEquals(2, notes.getAmount());
        steve.getInventory().setItemInMainHand(notes);
        run(steve, "bank deposit");
        assertEquals(350, bank(steve));
        assertEquals(Material.AIR, steve.getInventory().getItemInMainHand().getType());
        steve.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND, 3));
        // Three diamonds are expected to exchange for 300, taking the balance from 350 to 650.
        assertEquals(text("messages.bank.success.exchange-complete").replace("{TYPE}", "Diamond").replace("{AMOUNT}", "300"), run(steve, "bank exchange"));
        assertEquals(650, bank(steve));
        run(steve, "bank pay Alex 50");
        assertEquals(600, bank(steve));
        // Alex also starts at 350, so Steve's 50 takes him to 400.
        assertEquals(400, bank(alex));
        assertEquals(text("messages.bank.success.received-payout").replace("{BENEFACTOR}", "Steve").replace("{AMOUNT}", "50"), last(alex));
        // Paying himself is expected to take Alex from 400 to 500.
        run(alex, "bank pay Alex 100");
        assertEquals(500, bank(alex));
    }

    @Test
    void mistakesAreToldAndChangeNothing() {
        Player steve = join("Steve", false);
        join("Alex", false);
        steve.getInventory().setItemInMainHand(null);
        String[][] cases = {{"bank", "errors.missing-arguments"}, {"bank rob", "errors.wrong-syntax"}, {"bank withdrawl 15", "errors.divide-ten"}, {"bank withdrawl -50", "errors.divide-ten"},
                {"bank withdrawl 1000", "alerts.insuff-funds"}, {"bank withdrawl lots", "alerts.nan"}, {"bank deposit", "alerts.missing-tender"},
                {"bank exchange", "alerts.missing-exchange-tender"}, {"bank pay Nobody 5", "errors.player-not-found"}};
        // The command doubles as the failure message, so a failing case names itself; both 15 and
        // -50 are expected to fail the multiple-of-ten rule.
        for (String[] c : cases) assertEquals(text("messages.bank." + c[1]), run(steve, c[0]), c[0]);
        // With only the display name changed, paying to his own account name is still expected to
        // answer no-perms.
        steve.setDisplayName("Stevie");
        assertEquals(text("messages.errors.no-perms"), run(steve, "bank pay Steve 5"));
        run(steve, "bank pay Alex -100");
        // $350 in $10 notes, and back
        run(steve, "bank withdrawl 350");
        run(steve, "bank deposit");
        ItemStack renamed = new ItemStack(Material.PAPER);
        ItemMeta meta = renamed.getItemMeta();
        meta.setDisplayName("$1000");
        renamed.setItemMeta(meta);
        steve.getInventory().setItemInMainHand(renamed);
        run(steve, "bank deposit");
        assertEquals(text("messages.errors.not-player"), console("bank balance"));
        // Still 350: the negative payment, the note round trip, the renamed paper and the console
        // call each left the balance alone.
        assertEquals(350, bank(steve));
    }
}
