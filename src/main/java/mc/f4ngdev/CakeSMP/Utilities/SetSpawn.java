package mc.f4ngdev.CakeSMP.Utilities;

import java.util.Arrays;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/*
 * The server spawn: set by an op where they stand, or taken from the world at start
 */

public class SetSpawn implements CommandExecutor {
	static Main cake;

	public SetSpawn(Main main) {
		cake = main;
	}

	//Fills in world-spawn from the world's own spawn if none is set
	public void initializeWorldSpawner() {
		if (cake.getConfig().getStringList("world-spawn").isEmpty()) {
			pushWorldSpawn(cake.getServer().getWorld(cake.getConfig().getString("world-name")).getSpawnLocation());
		}
	}

	//Stores the spot as EnterAtmo reads it: x, y, z, pitch, yaw
	public void pushWorldSpawn(Location spot) {
		cake.getConfig().set("world-spawn", Arrays.asList(String.valueOf(spot.getX()), String.valueOf(spot.getY()),
				String.valueOf(spot.getZ()), String.valueOf(spot.getPitch()), String.valueOf(spot.getYaw())));
		cake.saveConfig();
		cake.reloadConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if (!(sender instanceof Player p)) {
			sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
			return false;
		}
		if (!p.isOp()) {
			p.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.no-perms"));
			return false;
		}
		p.getWorld().setSpawnLocation(p.getLocation());
		pushWorldSpawn(p.getLocation());
		p.sendMessage(BigRedButton.cakeSMPMessage("messages.setspawn.success"));
		return true;
	}
}
