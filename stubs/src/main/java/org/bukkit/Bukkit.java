// Stands in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static Server server;

    static void setServer(Server s) { server = s; }

    public static Server getServer() { return server; }

    /**
     * Skips Bukkit's multiple-of-nine size check.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(owner, size, title); }
}
