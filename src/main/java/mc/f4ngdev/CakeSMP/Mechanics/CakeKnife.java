/*
 * Sends players chat text from config: the mystats label fills the stats message from the player's
 * active-players list, and any other label pages through the commands declared in plugin.yml with
 * their descriptions. The constructor sets the static plugin field, so it must run before a
 * command does.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.List;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CakeKnife implements CommandExecutor {
    static Main cake;

    public CakeKnife(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        if (lbl.equalsIgnoreCase("mystats")) {
            // The list must hold at least six entries: 0 rank, 1 days, 2 bank, 3 heredity, 4
            // record, 5 deposits.
            List<String> d = cake.getConfig().getStringList("active-players." + p.getUniqueId());
            p.sendMessage(BigRedButton.cakeSMPMessage("messages.cake.stats").replace("{PLAYER}", p.getDisplayName())
                    .replace("{RANK}", d.get(0)).replace("{DAYS}", d.get(1)).replace("{BANK}", d.get(2))
                    .replace("{HEREDITY}", d.get(3)).replace("{RECORD}", d.get(4)).replace("{DEPOSITS}", d.get(5)));
            return true;
        }
        //Seven commands a page, in plugin.yml's order
        int pages = (cake.getDescription().getCommands().size() + 6) / 7;
        //Not a number reads as 0, no page
        int page = args.length == 0 ? 1 : NumberUtils.toInt(args[0]);
        // With 15 declared commands, pages is (15 + 6) / 7 = 3, so pages 1 to 3 pass and 0, 4 or a
        // word are refused.
        if (page < 1 || page > pages) {
            p.sendMessage(BigRedButton.cakeSMPMessage("messages.cake.bad-page").replace("{PAGE}", args[0]));
            return false;
        }
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.cake.header").replace("{PAGE}", String.valueOf(page)).replace("{PAGES}", String.valueOf(pages)));
        String line = ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("messages.cake.line"));
        // Page 2 skips the first 7 entries and shows the 8th to 14th; the last page may show
        // fewer.
        cake.getDescription().getCommands().entrySet().stream().skip((page - 1) * 7L).limit(7).forEach(c ->
                p.sendMessage(line.replace("{COMMAND}", c.getKey()).replace("{DESCRIPTION}", (String) c.getValue().get("description"))));
        return true;
    }
}
