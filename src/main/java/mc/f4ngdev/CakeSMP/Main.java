package mc.f4ngdev.CakeSMP;

import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.plugin.java.JavaPlugin;

/*
 * CakeSMP's start: the server loads this class and enables it
 */

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		//Writes the bundled config.yml on the first start only
		saveDefaultConfig();
		BigRedButton brb = new BigRedButton(this);
		brb.initializeCakeSMPPluginConfiguration();
		brb.registerCakeSMPRecipes();
		brb.registerCakeSMPEvents();
		brb.registerCakeSMPCommandList();
	}
}
