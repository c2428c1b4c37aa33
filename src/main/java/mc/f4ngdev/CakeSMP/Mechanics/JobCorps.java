/*
 * Keeps each player's job at index 3 of their active-players list and pays it hourly into index 2,
 * the bank. Commands list jobs from jobcorps.yml, or show, quit or take one.
 * startPlayerHourlyPayout runs one timer per online player, and the payroll set, reached by
 * Grinding's join hook through that method, stops a second timer for the same player.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class JobCorps implements CommandExecutor {
    static Main cake;
    static ConfigurationSection jobs;
    /**
     * UUIDs whose timer is running; a UUID leaves only when its timer finds the player gone.
     */
    static Set<UUID> payroll;

    public JobCorps(Main main) {
        cake = main;
        //Copied into the data folder on first use
        jobs = BigRedButton.buildCustomYamlConfiguration(BigRedButton.configureCustomYamlFiles("jobcorps")).getConfigurationSection("jobs");
        //A fresh payroll each start
        payroll = new HashSet<>();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        String path = "active-players." + p.getUniqueId();
        List<String> pData = cake.getConfig().getStringList(path);
        // "Freeloader" at index 3 means no job.
        String job = pData.get(3), key;
        if (lbl.equalsIgnoreCase("joblistings")) {
            for (String j : jobs.getKeys(false))
                p.sendMessage(BigRedButton.cakeSMPMessage("messages.jobcorps.listing").replace("{JOB}", j).replace("{PAY}", jobs.getString(j + ".hourly")));
            return true;
        } else if (lbl.equalsIgnoreCase("myjob")) {
            key = job.equals("Freeloader") ? "not-employed" : "current-job";
        } else if (lbl.equalsIgnoreCase("quitjob")) {
            key = "quit";
            pData.set(3, "Freeloader");
        } else if (args.length == 0) {
            key = "missing-job";
        } else {
            //The listed name, in any case typed
            key = "unknown-job";
            // Kept as typed, so unknown-job repeats the player's word.
            job = args[0];
            for (String j : jobs.getKeys(false))
                if (j.equalsIgnoreCase(args[0])) {
                    key = "hired";
                    // Stores the listed spelling: typing miner when the file lists Miner saves
                    // Miner.
                    pData.set(3, job = j);
                }
        }
        // Every branch but the listings writes the list back, even myjob, which changes nothing.
        cake.getConfig().set(path, pData);
        cake.saveConfig(); cake.reloadConfig();
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.jobcorps." + key).replace("{JOB}", job));
        return true;
    }

    //Pays the player's job every hour while they are online
    public static void startPlayerHourlyPayout(Player p) {
        UUID id = p.getUniqueId();
        //Their payout already runs
        if (!payroll.add(id)) return;
        new BukkitRunnable() {
            public void run() {
                Player worker = cake.getServer().getPlayer(id);
                //Left: off the payroll until they return
                if (worker == null) {
                    payroll.remove(id);
                    cancel();
                    return;
                }
                List<String> pData = cake.getConfig().getStringList("active-players." + id);
                // getInt gives 0 for a job with no hourly entry, such as Freeloader when the file
                // lists none.
                int pay = jobs.getInt(pData.get(3) + ".hourly");
                //A Freeloader earns nothing
                if (pay == 0) return;
                // The bank is a string, so it is parsed, added to and turned back: 120 plus 15
                // stores 135.
                pData.set(2, String.valueOf(Integer.parseInt(pData.get(2)) + pay));
                cake.getConfig().set("active-players." + id, pData);
                cake.saveConfig(); cake.reloadConfig();
                worker.sendMessage(BigRedButton.cakeSMPMessage("messages.jobcorps.payout").replace("{AMOUNT}", String.valueOf(pay)).replace("{JOB}", pData.get(3)));
            }
        }.runTaskTimer(cake, 72000, 72000);
    }
}
