// Stands in for the Bukkit API: every chunk of the stand-in world is loaded.
package org.bukkit;

public class Chunk {
    public boolean isLoaded() { return true; }
}
