// Stands in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Door;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type;
    private BlockData data;

    public Block(World world, int x, int y, int z) {
        this.world = world; this.x = x; this.y = y; this.z = z;
        // New blocks are grass below y 64 and air above, with no other terrain.
        setType(y < 64 ? Material.GRASS_BLOCK : Material.AIR);
    }

    public Material getType() { return type; }
    public BlockData getBlockData() { return data; }
    public Location getLocation() { return new Location(world, x, y, z); }

    public void setType(Material type) {
        this.type = type;
        data = type.name().endsWith("_DOOR") ? new Door() : new BlockData();
    }
}
