/*
 * Each public push method registers one shaped recipe through pushCopperRecipe. That method makes
 * a one-item result of the base material carrying the copper display name, keys the recipe by that
 * name, and adds it to the server. The constructor must set the static plugin first, since it
 * supplies both the key's namespace and the server. ShieldReclass recognises copper shields by the
 * name given here.
 */
package mc.f4ngdev.CakeSMP.Utilities;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

/*
 * Copper equipment: copper ingots in the vanilla shapes make the nearest
 * vanilla item, named for its copper piece
 */

public class ReCopper {
	static Main cake;

	public ReCopper(Main main) {
		cake = main;
	}

	public void pushCopperHelmet() {
		// Shapes may have fewer than three rows; the helmet uses two.
		pushCopperRecipe(Material.CHAINMAIL_HELMET, "Copper Helmet", null, "CCC", "C C");
	}

	public void pushCopperChestplate() {
		pushCopperRecipe(Material.CHAINMAIL_CHESTPLATE, "Copper Chestplate", null, "C C", "CCC", "CCC");
	}

	public void pushCopperLeggings() {
		pushCopperRecipe(Material.CHAINMAIL_LEGGINGS, "Copper Leggings", null, "CCC", "C C", "C C");
	}

	public void pushCopperBoots() {
		pushCopperRecipe(Material.CHAINMAIL_BOOTS, "Copper Boots", null, "C C", "C C");
	}

	public void pushCopperPick() {
		pushCopperRecipe(Material.STONE_PICKAXE, "Copper Pickaxe", Material.STICK, "CCC", " W ", " W ");
	}

	public void pushCopperAxe() {
		pushCopperRecipe(Material.STONE_AXE, "Copper Axe", Material.STICK, "CC", "CW", " W");
	}

	public void pushCopperSword() {
		pushCopperRecipe(Material.STONE_SWORD, "Copper Sword", Material.STICK, "C", "C", "W");
	}

	public void pushCopperHoe() {
		pushCopperRecipe(Material.STONE_HOE, "Copper Hoe", Material.STICK, "CC", " W", " W");
	}

	public void pushCopperShovel() {
		pushCopperRecipe(Material.STONE_SHOVEL, "Copper Shovel", Material.STICK, "C", "W", "W");
	}

	public void pushCopperShield() {
		pushCopperRecipe(Material.SHIELD, "Copper Shield", Material.OAK_PLANKS, "WCW", "WWW", " W ");
	}

	//C is copper, W the wood (sticks, or planks for the shield); keyed as "copperhelmet" etc.
	private void pushCopperRecipe(Material base, String name, Material wood, String... shape) {
		ItemStack item = new ItemStack(base, 1);
		ItemMeta iMeta = item.getItemMeta();
		iMeta.setDisplayName(name);
		item.setItemMeta(iMeta);
		// Copper Pickaxe gives the key copperpickaxe under the plugin's namespace.
		ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(cake, name.toLowerCase().replace(" ", "")), item)
				.shape(shape).setIngredient('C', Material.COPPER_INGOT);
		// Armor shapes hold no W, and ShapedRecipe rejects an ingredient whose letter is not in
		// the shape, so armor passes null to skip it.
		if (wood != null) recipe.setIngredient('W', wood);
		cake.getServer().addRecipe(recipe);
	}
}
