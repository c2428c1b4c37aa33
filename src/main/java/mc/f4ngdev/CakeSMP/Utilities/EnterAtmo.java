package mc.f4ngdev.CakeSMP.Utilities;

import java.util.ArrayList;
import java.util.List;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Mechanics.JobCorps;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

/* Used to instantiate player data for all future use
 * Here we're also handling moving the player to the world spawn point
 */

public class EnterAtmo implements Listener {

	/**
	 * Static, so every new EnterAtmo replaces the plugin and StarterHandler used by all instances.
	 */
	static Main cake;
	static StarterHandler starter;

	public EnterAtmo (Main main) {
		cake = main;
		starter = new StarterHandler(cake);
	}
	
	//Sets up a new player's data the first time they join
	@EventHandler
	public void playerEntersWorld(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		// getStringList gives an empty list for a missing path, so both an unknown UUID and an
		// empty record count as a first join.
		if (cake.getConfig().getStringList("active-players." + 
				p.getUniqueId().toString()).isEmpty()) {
			//Player data template
			List <String> pData = new ArrayList <String>();
			ArrayList <ItemStack> pPockets = new ArrayList <ItemStack>();
			//Player guard locations
			ArrayList <Location> pGuards = new ArrayList <Location>();
			//Player shield door/vault door data
			List <Location> pDoors = new ArrayList <Location>();
			String starterBank = starter.getTravelerLoadoutSegment("bank");
			// Fields are kept by position and all as strings, numbers included. Inserting or
			// reordering one shifts every later index.
			pData.add(0, "Traveler");						//Player's Rank
			pData.add(1, "0");								//Player's Days Attended
			pData.add(2, starterBank);						//Player's Gems Owned
			pData.add(3, "Freeloader");						//Player's Heredity
			pData.add(4, "Clean");							//Player's Criminal Record
			pData.add(5, "0");								//Player's Total Deposits
			cake.getConfig().set("active-players." + 
					p.getUniqueId().toString(), pData);
			cake.getConfig().set("player-pockets." + 
					p.getUniqueId().toString(), pPockets);
			cake.getConfig().set("player-guards." + 
					p.getUniqueId().toString(), pGuards);
			cake.getConfig().set("player-doors." + 
					p.getUniqueId().toString(), pDoors);
			cake.saveConfig();
			cake.reloadConfig();
			//Now that the data file knows there's a PlayerUUID...
			deliverPlayerTravelerLoadout(p);		//This will provide some basic starter equipment
			JobCorps.startPlayerHourlyPayout(p);	//Starts the player's hourly job payout
			// Colour codes are translated before {PLAYER} is filled in, so codes inside a display
			// name stay literal. Timings are in ticks: fade in 1, stay 100 (5 seconds), fade out
			// 3.
			p.sendTitle(ChatColor.translateAlternateColorCodes('&', cake.getConfig().
					getString("welcome-ttl")).replace("{PLAYER}", p.getDisplayName()), 
					null, 1, 100, 3);
			teleportPlayerToWorldSpawn(p);	//Makes the transition seamless for player
		}
	}
	
	//Provides Player tools to traverse the setup
	public void deliverPlayerTravelerLoadout(Player p) {
		String helmet = starter.getTravelerLoadoutSegment("helmet");
		String chestplate = starter.getTravelerLoadoutSegment("chestplate");
		String leggings = starter.getTravelerLoadoutSegment("leggings");
		String boots = starter.getTravelerLoadoutSegment("boots");
		String weapon = starter.getTravelerLoadoutSegment("weapon");
		String food = starter.getTravelerLoadoutSegment("food");
		Integer foodAmount = starter.getTravelerLoadoutFoodAllotment();
		// addItem returns whatever does not fit, and that remainder is not kept here, so a full
		// inventory loses those items.
		p.getInventory().addItem(new ItemStack(
				Material.matchMaterial(helmet), 1));
		p.getInventory().addItem(new ItemStack(
				Material.matchMaterial(chestplate), 1));
		p.getInventory().addItem(new ItemStack(
				Material.matchMaterial(leggings), 1));
		p.getInventory().addItem(new ItemStack(
				Material.matchMaterial(boots), 1));		
		p.getInventory().addItem(new ItemStack(
				Material.matchMaterial(weapon), 1));		
		p.getInventory().addItem(new ItemStack(
				Material.matchMaterial(food), foodAmount));		
	}

	//Moves the player to the configured world spawn, or the world's own spawn if none is set
	public void teleportPlayerToWorldSpawn(Player player) {
		// The expected layout is x, y, z, pitch, yaw as strings, with pitch before yaw. For
		// example "0.5", "64", "0.5", "0", "90" places the player at 0.5, 64, 0.5 facing yaw 90.
		List <String> worldSetSpawnLocation = cake.getConfig().getStringList("world-spawn");
		// Starts at 0, 0, 0 in the configured world and is overwritten by whichever branch runs.
		Location spawnPoint = new Location(cake.getServer().getWorld(cake.getConfig().
				getString("world-name")), 0, 0, 0);
		//Waits for the spawn chunk to be loaded before teleporting
		if (worldSetSpawnLocation != null && !worldSetSpawnLocation.isEmpty()) {
			spawnPoint.setX(Double.parseDouble(worldSetSpawnLocation.get(0)));
			spawnPoint.setY(Double.parseDouble(worldSetSpawnLocation.get(1)));
			spawnPoint.setZ(Double.parseDouble(worldSetSpawnLocation.get(2)));
			spawnPoint.setPitch(Float.parseFloat(worldSetSpawnLocation.get(3)));
			spawnPoint.setYaw(Float.parseFloat(worldSetSpawnLocation.get(4)));
			Chunk ch = cake.getServer().getWorld(cake.getConfig().getString("world-name")).getChunkAt(spawnPoint);
			boolean isLoaded = ch.isLoaded();
			while(isLoaded == false) {
				isLoaded = ch.isLoaded();
			}
		} else {
			spawnPoint = cake.getServer().getWorld(cake.getConfig().
					getString("world-name")).getSpawnLocation();
			Chunk ch = cake.getServer().getWorld(cake.getConfig().getString("world-name")).getChunkAt(spawnPoint);
			boolean isLoaded = ch.isLoaded();
			while(isLoaded == false) {
				isLoaded = ch.isLoaded();
			}
		}
		player.teleport(spawnPoint);
	}
}
