package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.event.Listener;

public class Grinding implements Listener {
    static Main cake;

    public Grinding(Main main) {
        cake = main;
    }
}
