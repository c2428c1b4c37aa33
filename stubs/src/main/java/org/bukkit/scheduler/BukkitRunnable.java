// Stands in for the Bukkit API: runs on the ticks that the server moves on.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long next, period;
    private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        next = Bukkit.getServer().getTicks() + delay;
        this.period = period;
        Bukkit.getServer().getTasks().add(this);
    }

    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }

    // The server's part: runs when it is due
    public void tick(long now) {
        if (cancelled || now < next) return;
        next = now + period;
        run();
    }
}
