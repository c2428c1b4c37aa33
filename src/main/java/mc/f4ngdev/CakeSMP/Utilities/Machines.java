/*
 * Registers custom furnace recipes with the server: a blast-furnace recipe that turns dirt into
 * sand, a smoker recipe that cooks a pufferfish into a renamed cooked cod, and blast-furnace
 * recipes that melt iron, gold and diamond armor, tools and weapons back into their raw material.
 * Each method builds a NamespacedKey under the plugin and adds one recipe per key, so the
 * constructor must run before any of them because they all read the static plugin field. The
 * melt-down yields are rolled once, when the method runs, and then fixed inside the recipe, so
 * every smelt of that item gives the same count while the recipe stays registered.
 */
package mc.f4ngdev.CakeSMP.Utilities;

import java.util.concurrent.ThreadLocalRandom;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.BlastingRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.SmokingRecipe;
import org.bukkit.inventory.meta.ItemMeta;

/*
 * Custom furnace recipes: dirt to sand, cooked pufferfish, and smelting down
 * armor, tools and weapons
 */

public class Machines {
	/**
	 * Static, so the most recently constructed Machines sets it for every instance; it namespaces
	 * each recipe key and gives access to the server.
	 */
	static Main cake;

	public Machines(Main main) {
		cake = main;
	}
	
	/**
	 * Cook times passed to the recipe constructors in this class are in ticks (20 per second), and
	 * every recipe here gives zero experience.
	 */
	public void pushSandMachineRecipe () {
		//Dirt eroder
		NamespacedKey itemKey = new NamespacedKey(cake, "dirteroder");
	    // 777 ticks is 38.85 seconds in a blast furnace for one dirt block to become one sand.
	    cake.getServer().addRecipe(new BlastingRecipe(itemKey, 
	    		new ItemStack(Material.SAND, 1), Material.DIRT, 0, 777));
	}
	
	public void pushPufferFishDelicacy() {
		// The output is cooked cod with only its name changed, so it stacks and eats like cooked
		// cod apart from the name.
		ItemStack item = new ItemStack(Material.COOKED_COD, 1);
		ItemMeta iMeta = item.getItemMeta();
		iMeta.setDisplayName( "Cooked Pufferfish");
		// getItemMeta hands back a copy, so the renamed meta has to be written back onto the item
		// before it becomes the recipe result.
		item.setItemMeta(iMeta);
		NamespacedKey itemKey = new NamespacedKey(cake, "pufferdelight");
		// Smoker recipe taking 240 ticks, which is 12 seconds per pufferfish.
		cake.getServer().addRecipe(new SmokingRecipe(itemKey, 
				item, Material.PUFFERFISH, 0, 240));
	}
	
	public void pushArmorSmeltingRecipes() {
		//Iron armor configuration
		NamespacedKey ihKey = new NamespacedKey(cake, "ironhelmetsmelt");
		// nextInt excludes its upper bound, so each roll picks one of two values: helmet 3 or 4,
		// chestplate 6 or 7, leggings 5 or 6, boots 2 or 3.
		int ihRando = ThreadLocalRandom.current().nextInt(3, 5 );
		NamespacedKey icKey = new NamespacedKey(cake, "ironchestsmelt");
		int icRando = ThreadLocalRandom.current().nextInt(6, 8 );
		NamespacedKey ilKey = new NamespacedKey(cake, "ironlegssmelt");
		int ilRando = ThreadLocalRandom.current().nextInt(5, 7 );
		NamespacedKey ibKey = new NamespacedKey(cake, "ironbootsmelt");
		int ibRando = ThreadLocalRandom.current().nextInt(2, 4);
		//Iron armor pushes
		cake.getServer().addRecipe(new BlastingRecipe(ihKey, 
	    		new ItemStack(Material.IRON_INGOT, ihRando), 
	    		Material.IRON_HELMET, 0, 420));
		// Iron armor takes 420 ticks, or 21 seconds, in the blast furnace.
		cake.getServer().addRecipe(new BlastingRecipe(icKey,
				new ItemStack(Material.IRON_INGOT, icRando),
				Material.IRON_CHESTPLATE, 0, 420));
		cake.getServer().addRecipe(new BlastingRecipe(ilKey, 
				new ItemStack(Material.IRON_INGOT, ilRando),
				Material.IRON_LEGGINGS, 0, 420));
		cake.getServer().addRecipe(new BlastingRecipe(ibKey, 
				new ItemStack(Material.IRON_INGOT, ibRando), 
				Material.IRON_BOOTS, 0, 420));
		//Gold armor configuration
		NamespacedKey ghKey = new NamespacedKey(cake, "goldhelmetsmelt");
		// Gold armor uses the same four ranges as iron, so a golden chestplate also yields 6 or 7
		// ingots.
		int ghRando = ThreadLocalRandom.current().nextInt(3, 5 );
		NamespacedKey gcKey = new NamespacedKey(cake, "goldchestsmelt");
		int gcRando = ThreadLocalRandom.current().nextInt(6, 8 );
		NamespacedKey glKey = new NamespacedKey(cake, "goldlegssmelt");
		int glRando = ThreadLocalRandom.current().nextInt(5, 7 );
		NamespacedKey gbKey = new NamespacedKey(cake, "goldbootsmelt");
		int gbRando = ThreadLocalRandom.current().nextInt(2, 4);
		//Gold armor pushes
		cake.getServer().addRecipe(new BlastingRecipe(ghKey, 
	    		new ItemStack(Material.GOLD_INGOT, ghRando), 
	    		Material.GOLDEN_HELMET, 0, 400));
		// Gold armor takes 400 ticks, which is 20 seconds.
		cake.getServer().addRecipe(new BlastingRecipe(gcKey,
				new ItemStack(Material.GOLD_INGOT, gcRando),
				Material.GOLDEN_CHESTPLATE, 0, 400));
		cake.getServer().addRecipe(new BlastingRecipe(glKey, 
				new ItemStack(Material.GOLD_INGOT, glRando),
				Material.GOLDEN_LEGGINGS, 0, 400));
		cake.getServer().addRecipe(new BlastingRecipe(gbKey, 
				new ItemStack(Material.GOLD_INGOT, gbRando), 
				Material.GOLDEN_BOOTS, 0, 400));
		//Diamond armor configuration
		NamespacedKey dhKey = new NamespacedKey(cake, "diamondhelmetsmelt");
		// Diamond armor rolls from the same ranges, yielding whole diamonds; for example, boots
		// give 2 or 3.
		int dhRando = ThreadLocalRandom.current().nextInt(3, 5 );
		NamespacedKey dcKey = new NamespacedKey(cake, "diamondchestsmelt");
		int dcRando = ThreadLocalRandom.current().nextInt(6, 8 );
		NamespacedKey dlKey = new NamespacedKey(cake, "diamondlegssmelt");
		int dlRando = ThreadLocalRandom.current().nextInt(5, 7 );
		NamespacedKey dbKey = new NamespacedKey(cake, "diamondbootsmelt");
		int dbRando = ThreadLocalRandom.current().nextInt(2, 4);
		//Diamond armor pushes
		cake.getServer().addRecipe(new BlastingRecipe(dhKey, 
	    		new ItemStack(Material.DIAMOND, dhRando), 
	    		Material.DIAMOND_HELMET, 0, 475));
		// Diamond armor takes 475 ticks, which is 23.75 seconds.
		cake.getServer().addRecipe(new BlastingRecipe(dcKey,
				new ItemStack(Material.DIAMOND, dcRando),
				Material.DIAMOND_CHESTPLATE, 0, 475));
		cake.getServer().addRecipe(new BlastingRecipe(dlKey, 
				new ItemStack(Material.DIAMOND, dlRando),
				Material.DIAMOND_LEGGINGS, 0, 475));
		cake.getServer().addRecipe(new BlastingRecipe(dbKey, 
				new ItemStack(Material.DIAMOND, dbRando), 
				Material.DIAMOND_BOOTS, 0, 475));
	}
	
	public void pushToolWeaponSmeltingRecipes() {
		//Iron tool and weapon configuration
		NamespacedKey iaKey = new NamespacedKey(cake, "ironaxesmelt");
		// Axes and pickaxes roll from (1, 3) and yield 1 or 2, while hoes, shovels and swords roll
		// from (1, 2), which can only return 1 because the bound is exclusive.
		int iaRando = ThreadLocalRandom.current().nextInt(1, 3 );
		NamespacedKey ipKey = new NamespacedKey(cake, "ironpicksmelt");
		int ipRando = ThreadLocalRandom.current().nextInt(1, 3 );
		// In this method ihKey is the iron hoe key; it is a separate local from the helmet key of
		// the same name in the armor method.
		NamespacedKey ihKey = new NamespacedKey(cake, "ironhoesmelt");
		int ihRando = ThreadLocalRandom.current().nextInt(1, 2 );
		NamespacedKey isKey = new NamespacedKey(cake, "ironshovelsmelt");
		int isRando = ThreadLocalRandom.current().nextInt(1, 2 );
		NamespacedKey iswKey = new NamespacedKey(cake, "ironswordsmelt");
		int iswRando = ThreadLocalRandom.current().nextInt(1, 2);
		//Iron tool and weapon pushes
		cake.getServer().addRecipe(new BlastingRecipe(ihKey, 
	    		new ItemStack(Material.IRON_INGOT, ihRando), 
	    		Material.IRON_HOE, 0, 220));
		// Iron tools and weapons take 220 ticks, or 11 seconds, each.
		cake.getServer().addRecipe(new BlastingRecipe(iaKey, 
	    		new ItemStack(Material.IRON_INGOT, iaRando), 
	    		Material.IRON_AXE, 0, 220));
		cake.getServer().addRecipe(new BlastingRecipe(ipKey, 
	    		new ItemStack(Material.IRON_INGOT, ipRando), 
	    		Material.IRON_PICKAXE, 0, 220));
		cake.getServer().addRecipe(new BlastingRecipe(isKey, 
	    		new ItemStack(Material.IRON_INGOT, isRando), 
	    		Material.IRON_SHOVEL, 0, 220));
		cake.getServer().addRecipe(new BlastingRecipe(iswKey, 
	    		new ItemStack(Material.IRON_INGOT, iswRando), 
	    		Material.IRON_SWORD, 0, 220));
		//Gold tool and weapon configuration
		NamespacedKey gaKey = new NamespacedKey(cake, "goldaxesmelt");
		// Gold tools and weapons use the same ranges as iron: 1 or 2 for the axe and pickaxe,
		// always 1 for the others.
		int gaRando = ThreadLocalRandom.current().nextInt(1, 3 );
		NamespacedKey gpKey = new NamespacedKey(cake, "goldpicksmelt");
		int gpRando = ThreadLocalRandom.current().nextInt(1, 3 );
		NamespacedKey ghKey = new NamespacedKey(cake, "goldhoesmelt");
		int ghRando = ThreadLocalRandom.current().nextInt(1, 2 );
		NamespacedKey gsKey = new NamespacedKey(cake, "goldshovelsmelt");
		int gsRando = ThreadLocalRandom.current().nextInt(1, 2 );
		NamespacedKey gswKey = new NamespacedKey(cake, "goldswordsmelt");
		int gswRando = ThreadLocalRandom.current().nextInt(1, 2);
		//Gold tool and weapon pushes
		cake.getServer().addRecipe(new BlastingRecipe(ghKey, 
	    		new ItemStack(Material.GOLD_INGOT, ghRando), 
	    		Material.GOLDEN_HOE, 0, 200));
		// Gold tools and weapons take 200 ticks, which is 10 seconds.
		cake.getServer().addRecipe(new BlastingRecipe(gaKey, 
	    		new ItemStack(Material.GOLD_INGOT, gaRando), 
	    		Material.GOLDEN_AXE, 0, 200));
		cake.getServer().addRecipe(new BlastingRecipe(gpKey, 
	    		new ItemStack(Material.GOLD_INGOT, gpRando), 
	    		Material.GOLDEN_PICKAXE, 0, 200));
		cake.getServer().addRecipe(new BlastingRecipe(gsKey, 
	    		new ItemStack(Material.GOLD_INGOT, gsRando), 
	    		Material.GOLDEN_SHOVEL, 0, 200));
		cake.getServer().addRecipe(new BlastingRecipe(gswKey, 
	    		new ItemStack(Material.GOLD_INGOT, gswRando), 
	    		Material.GOLDEN_SWORD, 0, 200));
		//Diamond tool and weapon configuration
		NamespacedKey daKey = new NamespacedKey(cake, "diamondaxesmelt");
		// Diamond tools and weapons use the same ranges, so a diamond pickaxe returns 1 or 2
		// diamonds and a diamond sword returns 1.
		int daRando = ThreadLocalRandom.current().nextInt(1, 3 );
		NamespacedKey dpKey = new NamespacedKey(cake, "diamondpicksmelt");
		int dpRando = ThreadLocalRandom.current().nextInt(1, 3 );
		NamespacedKey dhKey = new NamespacedKey(cake, "diamondhoesmelt");
		int dhRando = ThreadLocalRandom.current().nextInt(1, 2 );
		NamespacedKey dsKey = new NamespacedKey(cake, "diamondshovelsmelt");
		int dsRando = ThreadLocalRandom.current().nextInt(1, 2 );
		NamespacedKey dswKey = new NamespacedKey(cake, "diamondswordsmelt");
		int dswRando = ThreadLocalRandom.current().nextInt(1, 2);
		// Diamond tools and weapons take 275 ticks, which is 13.75 seconds.
		cake.getServer().addRecipe(new BlastingRecipe(dhKey, 
	    		new ItemStack(Material.DIAMOND, dhRando), 
	    		Material.DIAMOND_HOE, 0, 275));
		cake.getServer().addRecipe(new BlastingRecipe(daKey, 
	    		new ItemStack(Material.DIAMOND, daRando), 
	    		Material.DIAMOND_AXE, 0, 275));
		cake.getServer().addRecipe(new BlastingRecipe(dpKey, 
	    		new ItemStack(Material.DIAMOND, dpRando), 
	    		Material.DIAMOND_PICKAXE, 0, 275));
		cake.getServer().addRecipe(new BlastingRecipe(dsKey, 
	    		new ItemStack(Material.DIAMOND, dsRando), 
	    		Material.DIAMOND_SHOVEL, 0, 275));
		cake.getServer().addRecipe(new BlastingRecipe(dswKey, 
	    		new ItemStack(Material.DIAMOND, dswRando), 
	    		Material.DIAMOND_SWORD, 0, 275));
	}
}
