package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.event.Listener;

public class ShieldReclass implements Listener {
    static Main cake;

    public ShieldReclass(Main main) {
        cake = main;
    }
}
