package mc.f4ngdev.CakeSMP.Utilities;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.event.Listener;

public class Vanguard implements Listener {
	static Main cake;

	public Vanguard(Main main) {
		cake = main;
	}
}
