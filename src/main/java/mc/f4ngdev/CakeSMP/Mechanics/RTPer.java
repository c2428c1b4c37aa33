/*
 * Teleports a player to the top of a random column within rtp-radius of 0, 0 on each axis,
 * retrying until that top block is not water or lava.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.concurrent.ThreadLocalRandom;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RTPer implements CommandExecutor {
    static Main cake;

    public RTPer(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        int r = cake.getConfig().getInt("rtp-radius"), x, z;
        Block ground;
        //Passes over water and lava
        do {
            // Bounds are inclusive: radius 500 gives -500 to 500; a negative radius makes nextInt
            // throw.
            x = ThreadLocalRandom.current().nextInt(-r, r + 1);
            z = ThreadLocalRandom.current().nextInt(-r, r + 1);
            ground = p.getWorld().getHighestBlockAt(x, z);
        } while (ground.getType() == Material.WATER || ground.getType() == Material.LAVA);
        // Half a block centers the player on the column and one block up stands them on top.
        p.teleport(ground.getLocation().add(0.5, 1, 0.5));
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.rtp.success").replace("{X}", "" + x).replace("{Z}", "" + z));
        return true;
    }
}
