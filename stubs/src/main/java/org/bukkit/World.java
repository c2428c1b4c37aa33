// Stands in for the Bukkit API: a flat world, ground below y 64 unless a block is set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private Location spawn;

    public World(String name) {
        this.name = name;
        spawn = new Location(this, 0, 64, 0);
    }

    public String getName() { return name; }
    public Location getSpawnLocation() { return spawn.clone(); }
    public Chunk getChunkAt(Location location) { return new Chunk(); }

    public boolean setSpawnLocation(Location location) {
        spawn = location.clone();
        return true;
    }

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z)); }

    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    public Block getHighestBlockAt(int x, int z) {
        for (int y = 319; y > -64; y--) {
            Block set = blocks.get(x + "," + y + "," + z);
            if (set != null ? set.getType() != Material.AIR : y < 64) return getBlockAt(x, y, z);
        }
        return getBlockAt(x, -64, z);
    }

    public Block getHighestBlockAt(Location l) { return getHighestBlockAt(l.getBlockX(), l.getBlockZ()); }

    // Clears the blocks within the explosion's power around its centre
    public boolean createExplosion(Location at, float power) {
        // The power is cut down to a whole radius, and every block in that sphere becomes air
        // whatever its type, unlike Bukkit, where blast resistance spares some blocks and nearby
        // entities are hurt.
        int r = (int) power;
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++)
                    if (dx * dx + dy * dy + dz * dz <= r * r)
                        getBlockAt(at.getBlockX() + dx, at.getBlockY() + dy, at.getBlockZ() + dz).setType(Material.AIR);
        return true;
    }
}
