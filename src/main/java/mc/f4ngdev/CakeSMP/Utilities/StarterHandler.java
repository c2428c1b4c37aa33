package mc.f4ngdev.CakeSMP.Utilities;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.configuration.file.FileConfiguration;

/*
 * Reads a new player's starter loadout from starter.yml
 */

public class StarterHandler {
	static Main cake;
	static FileConfiguration starterConfig;

	public StarterHandler(Main main) {
		cake = main;
		//Copies the bundled starter.yml into the data folder on first use
		starterConfig = BigRedButton.buildCustomYamlConfiguration(BigRedButton.configureCustomYamlFiles("starter"));
	}

	/**
	 * Reads "loadout.<segment>" from starter.yml.
	 */
	public String getTravelerLoadoutSegment(String segment) {
		return starterConfig.getString("loadout." + segment);
	}

	/**
	 * A missing food-amount reads as 0.
	 */
	public Integer getTravelerLoadoutFoodAllotment() {
		return starterConfig.getInt("loadout.food-amount");
	}
}
