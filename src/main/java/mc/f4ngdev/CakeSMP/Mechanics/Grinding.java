/*
 * Restarts the JobCorps hourly payout when a player with a non-empty active-players entry joins;
 * JobCorps must already be built, as the payout reads its static fields.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Grinding implements Listener {
    static Main cake;

    public Grinding(Main main) {
        cake = main;
    }

    //Puts a returning player back on the hourly payout
    @EventHandler
    public void playerReturnsToWork(PlayerJoinEvent event) {
        if (!cake.getConfig().getStringList("active-players." + event.getPlayer().getUniqueId()).isEmpty()) JobCorps.startPlayerHourlyPayout(event.getPlayer());
    }
}
