package mc.f4ngdev.CakeSMP.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Mechanics.Bank;
import mc.f4ngdev.CakeSMP.Mechanics.CakeKnife;
import mc.f4ngdev.CakeSMP.Mechanics.Cerberus;
import mc.f4ngdev.CakeSMP.Mechanics.FastTravel;
import mc.f4ngdev.CakeSMP.Mechanics.Grinding;
import mc.f4ngdev.CakeSMP.Mechanics.JobCorps;
import mc.f4ngdev.CakeSMP.Mechanics.Magicka;
import mc.f4ngdev.CakeSMP.Mechanics.Pockets;
import mc.f4ngdev.CakeSMP.Mechanics.RTPer;
import mc.f4ngdev.CakeSMP.Mechanics.RecyclingCenter;
import mc.f4ngdev.CakeSMP.Mechanics.Rubbish;
import mc.f4ngdev.CakeSMP.Mechanics.ServShop;
import mc.f4ngdev.CakeSMP.Mechanics.ShieldReclass;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;

/*
 * This 'class' is purely to abstract calls for the main class, condensing the number of calls needed
 * to initialize various mechanics via indirect method calls
 */

public class BigRedButton {
	/**
	 * Static so the static helpers below can reach the plugin. A BigRedButton must be built first,
	 * or cake is still null when they run.
	 */
	static Main cake;
	static SetSpawn ssp;

	public BigRedButton(Main main) {
		cake = main;
		
		//Used to establish Server spawn point if none exists
		ssp = new SetSpawn(cake);
	}

	//Handles all configuration tasks
	public void initializeCakeSMPPluginConfiguration() {
		cake.getLogger().info("Tranferring existing config values to server...");
		//Copies in any missing default values without overwriting existing ones
		File cakeConfig = new File (cake.getDataFolder(), "config.yml");
		// Defaults are merged only into a config.yml already on disk. Saving and then reloading
		// keeps the in-memory copy equal to the file.
		if (cakeConfig.exists()) {
			cake.getConfig().options().copyDefaults(true);
			cake.saveConfig();
			cake.reloadConfig();
		}
		
		//This will push the world name into the configuration if it's missing
		//This is important for world searching and sorting down the line
		if (cake.getConfig().getString("world-name") == ""
				|| cake.getConfig().getString("world-name").isEmpty()) {
			// The first world the server lists becomes the world name. An empty world list would
			// throw here.
			List <World> worlds = cake.getServer().getWorlds();
			String cakeSMPWorld = worlds.get(0).getName();
			cake.getConfig().set("world-name", cakeSMPWorld);
			cake.saveConfig();
			cake.reloadConfig();
		}
		
		//Sets up the server spawn if no spawn is set
		ssp.initializeWorldSpawner();
	}
	
	//A messages text as players read it: the prefix, then the text, with colour codes
	public static String cakeSMPMessage(String key) {
		// The prefix is joined before colour translation, so its & codes are translated too. A key
		// with no value appends the text null.
		return ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString(key));
	}
	
	//Custom configuration file reconfigurer
	public static File configureCustomYamlFiles(String fileName) {
		// An existing file is never overwritten. Only a missing one is filled from the bundled
		// resource of the same name, so "bank" gives bank.yml.
		File file = new File(cake.getDataFolder(), fileName + ".yml" );      
		if(!file.exists()){
			file.getParentFile().mkdirs();
			cakeSMPFileCopy(cake.getResource(fileName + ".yml" ), file);
		}
	    return file;
	}
	
	//Loads a YAML configuration from the given file
	public static FileConfiguration buildCustomYamlConfiguration(File file) {	    
	    // On a read or parse failure the trace is printed and an empty configuration is returned.
	    // Callers then see missing keys rather than an exception.
	    FileConfiguration fileConfig = new YamlConfiguration();
	    try {
	    	fileConfig.load(file);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return fileConfig;
	}
	
	//Copies a bundled resource stream into the given file
	public static void cakeSMPFileCopy(InputStream input, File file) {
	    // Both streams are closed on exit, including the input passed in. The loop ends when read
	    // returns -1, so a 3000-byte resource is written as 1024, 1024 and 952 bytes.
	    try (input; OutputStream output = new FileOutputStream(file)) {
	        byte[] buffer = new byte[1024];
	        int length;
	        while ((length = input.read(buffer)) > 0) {
	            output.write(buffer, 0, length);
	        }
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	//No half copied file left behind
	    	file.delete();
	    }
	}
	
	//Handles setting up all custom recipes
	//Only need to change the classes to reset
	//Keeping this logic separate is good modular practice 
	public void registerCakeSMPRecipes() {
		// The smelting result amounts are drawn once here. They stay fixed until the recipes are
		// registered again.
		cake.getLogger().info("Baking in CamkeSMP recipes to server...");
		//Used to isolate and mitigate copper recipe use
		ReCopper rc = new ReCopper(cake);
		Machines mc = new Machines(cake);
		//Made recipes for all copper equipment
		rc.pushCopperHelmet();
		rc.pushCopperChestplate();
		rc.pushCopperLeggings();
		rc.pushCopperBoots();
		rc.pushCopperPick();
		rc.pushCopperAxe();
		rc.pushCopperSword();
		rc.pushCopperHoe();
		rc.pushCopperShovel();
		rc.pushCopperShield();
		//Dirt to sand blasting recipe
		mc.pushSandMachineRecipe();
		//Smoked pufferfish recipe
		mc.pushPufferFishDelicacy();
		//Blast furnace recipes for smelting down armor, tools and weapons
		mc.pushArmorSmeltingRecipes();
		mc.pushToolWeaponSmeltingRecipes();
	}
	
	//Registers all listeners in the server
	public void registerCakeSMPEvents() {
		cake.getLogger().info("Registering CakeSMP events with server...");
		PluginManager pm = cake.getServer().getPluginManager();
		// Each listener is a fresh instance. EnterAtmo's constructor also resets its static plugin
		// and StarterHandler.
		pm.registerEvents(new EnterAtmo(cake), cake);
		pm.registerEvents(new Vanguard(cake), cake);
		pm.registerEvents(new Cerberus(cake), cake);
		pm.registerEvents(new Grinding(cake), cake);
		pm.registerEvents(new Pockets(cake), cake);
		pm.registerEvents(new Rubbish(cake), cake);
		pm.registerEvents(new ServShop(cake), cake);
		pm.registerEvents(new ShieldReclass(cake), cake);
	}
	
	//Pushes command list into server
	//Remove commands to remove rights to commands
	public void registerCakeSMPCommandList() {
		cake.getLogger().info("Pushing CakeSMP command list to server...");
		// Every name must be declared in plugin.yml, or getCommand returns null and setExecutor
		// throws, which skips the rest. Each command gets its own executor instance, so sellclaim
		// and claimhome share no instance fields.
		cake.getCommand("setsmpspawn").setExecutor(new SetSpawn(cake));
		cake.getCommand("bank").setExecutor(new Bank(cake));
		cake.getCommand("sellclaim").setExecutor(new Cerberus(cake));
		cake.getCommand("claimhome").setExecutor(new Cerberus(cake));
		cake.getCommand("abandonhome").setExecutor(new Cerberus(cake));
		cake.getCommand("setowner").setExecutor(new Cerberus(cake));
		cake.getCommand("removeowner").setExecutor(new Cerberus(cake));
		cake.getCommand("cake").setExecutor(new CakeKnife(cake));
		cake.getCommand("help").setExecutor(new CakeKnife(cake));
		cake.getCommand("mystats").setExecutor(new CakeKnife(cake));
		cake.getCommand("setmarker").setExecutor(new FastTravel(cake));
		cake.getCommand("removemarker").setExecutor(new FastTravel(cake));
		cake.getCommand("mapmarkers").setExecutor(new FastTravel(cake));
		cake.getCommand("fasttravel").setExecutor(new FastTravel(cake));
		cake.getCommand("applyto").setExecutor(new JobCorps(cake));
		cake.getCommand("quitjob").setExecutor(new JobCorps(cake));
		cake.getCommand("myjob").setExecutor(new JobCorps(cake));
		cake.getCommand("joblistings").setExecutor(new JobCorps(cake));
		cake.getCommand("shift").setExecutor(new Magicka(cake));
		cake.getCommand("float").setExecutor(new Magicka(cake));
		cake.getCommand("pool").setExecutor(new Magicka(cake));
		cake.getCommand("combust").setExecutor(new Magicka(cake));
		cake.getCommand("leech").setExecutor(new Magicka(cake));
		cake.getCommand("regen").setExecutor(new Magicka(cake));
		cake.getCommand("pockets").setExecutor(new Pockets(cake));
		cake.getCommand("recyclingcenter").setExecutor(new RecyclingCenter(cake));
		cake.getCommand("rtp").setExecutor(new RTPer(cake));
		cake.getCommand("shop").setExecutor(new ServShop(cake));
	}
}
