package mc.f4ngdev.CakeSMP.Utilities;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/*
 * Keeps the blocked server commands from players who aren't op;
 * CakeSMP's own commands are not on the list
 */

public class Vanguard implements Listener {
	static Main cake;

	public Vanguard(Main main) {
		cake = main;
	}

	@EventHandler
	public void guardServerCommands(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		// The leading slash is dropped and the first word lowercased, so "/Time set day" gives
		// "time". With no colon, indexOf gives -1 and the whole word stays.
		String command = event.getMessage().substring(1).split(" ")[0].toLowerCase();
		//minecraft:time is time
		command = command.substring(command.indexOf(':') + 1);
		// Ops are never blocked. The list is read from config on every command.
		if (!p.isOp() && cake.getConfig().getStringList("vanguard-blocked-commands").contains(command)) {
			event.setCancelled(true);
			p.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.no-perms"));
		}
	}
}
