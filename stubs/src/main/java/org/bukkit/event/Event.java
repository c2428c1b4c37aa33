// Stands in for the Bukkit API: cancelling is kept here for each event that the plug-in cancels.
package org.bukkit.event;

public class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
