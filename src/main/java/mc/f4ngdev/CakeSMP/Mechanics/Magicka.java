package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Magicka implements Listener, CommandExecutor {
    static Main cake;

    public Magicka(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        return false;
    }

    public static void startPlayerHourlyPayout(org.bukkit.entity.Player p) {
    }
}
