/*
 * Casts a spell named by the command label, paying its cost from magicka-costs.<spell> in
 * experience levels, except leech, which trades 6 health for levels. A refusal message goes out
 * and nothing is paid when the player can't afford the spell or, for pool, looks at no block
 * within 30.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.concurrent.ThreadLocalRandom;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Magicka implements CommandExecutor {
    static Main cake;

    public Magicka(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        String spell = lbl.toLowerCase();
        int cost = cake.getConfig().getInt("magicka-costs." + spell);
        Location loc = p.getLocation();
        //Leech takes health, not Magicka
        String refusal = spell.equals("leech") ? (p.getHealth() <= 6 ? "low-health" : null)
                : p.getLevel() < cost ? "low-magicka" : spell.equals("pool") && p.getTargetBlockExact(30) == null ? "no-target" : null;
        if (refusal != null) {
            p.sendMessage(BigRedButton.cakeSMPMessage("messages.magicka." + refusal).replace("{COST}", "" + cost));
            return false;
        }
        switch (spell) {
            case "leech" -> {
                p.setHealth(p.getHealth() - 6);
                // Negated so the level change below adds: leech with cost 3 raises level 10 to 13.
                cost = -cost;
            }
            case "shift" -> {
                // Moves 5 to 7 blocks along the look direction, as nextInt's upper bound is
                // excluded, then onto the surface of that column's top block.
                loc.add(loc.getDirection().multiply(ThreadLocalRandom.current().nextInt(5, 8)));
                loc.setY(p.getWorld().getHighestBlockAt(loc).getLocation().getY() + 1);
                p.teleport(loc);
            }
            case "pool" -> p.getTargetBlockExact(30).getLocation().add(0, 1, 0).getBlock().setType(Material.WATER);
            // A power 4 explosion 10 to 15 blocks ahead.
            case "combust" -> p.getWorld().createExplosion(loc.add(loc.getDirection().multiply(ThreadLocalRandom.current().nextInt(10, 16))), 4F);
            // 200 ticks is 10 seconds; amplifier 0 is Levitation I.
            case "float" -> p.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 200, 0));
            case "regen" -> p.setHealth(p.getMaxHealth());
        }
        // A label that no case matches still pays its cost.
        p.setLevel(p.getLevel() - cost);
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.magicka." + spell));
        return true;
    }
}
