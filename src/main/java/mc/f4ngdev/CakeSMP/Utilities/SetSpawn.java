package mc.f4ngdev.CakeSMP.Utilities;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetSpawn implements CommandExecutor {
	static Main cake;

	public SetSpawn(Main main) {
		cake = main;
	}

	public void initializeWorldSpawner() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		return false;
	}
}
