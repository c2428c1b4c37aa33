// Stands in for the Bukkit API.
package org.bukkit;

import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.util.Vector;

public class Location implements ConfigurationSerializable, Cloneable {
    private World world;
    private double x, y, z;
    private float yaw, pitch;

    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public void setX(double x) { this.x = x; }
    public void setY(double y) { this.y = y; }
    public void setZ(double z) { this.z = z; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Block getBlock() { return world.getBlockAt(this); }

    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }

    public Location add(Vector v) { return add(v.getX(), v.getY(), v.getZ()); }

    // Where the yaw and pitch look, one block long
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    @Override
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location l && world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
    }

    @Override
    public int hashCode() { return Objects.hash(x, y, z, yaw, pitch); }

    @Override
    public Map<String, Object> serialize() {
        return Map.of("world", world.getName(), "x", x, "y", y, "z", z, "yaw", (double) yaw, "pitch", (double) pitch);
    }

    /**
     * An unknown world name gives a null world and a missing number throws, unlike Bukkit, which
     * throws for the world and reads the number as 0.
     */
    public static Location deserialize(Map<String, Object> m) {
        return new Location(Bukkit.getServer().getWorld((String) m.get("world")), num(m, "x"), num(m, "y"), num(m, "z"),
                (float) num(m, "yaw"), (float) num(m, "pitch"));
    }

    private static double num(Map<String, Object> m, String key) { return ((Number) m.get(key)).doubleValue(); }
}
