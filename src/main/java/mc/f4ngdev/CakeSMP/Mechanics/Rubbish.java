package mc.f4ngdev.CakeSMP.Mechanics;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.event.Listener;

public class Rubbish implements Listener {
    static Main cake;

    public Rubbish(Main main) {
        cake = main;
    }
}
