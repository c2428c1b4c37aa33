package mc.f4ngdev.CakeSMP.Utilities;

import mc.f4ngdev.CakeSMP.Main;

public class ReCopper {
	static Main cake;

	public ReCopper(Main main) {
		cake = main;
	}

	public void pushCopperHelmet() {}
	public void pushCopperChestplate() {}
	public void pushCopperLeggings() {}
	public void pushCopperBoots() {}
	public void pushCopperPick() {}
	public void pushCopperAxe() {}
	public void pushCopperSword() {}
	public void pushCopperHoe() {}
	public void pushCopperShovel() {}
	public void pushCopperShield() {}
}
