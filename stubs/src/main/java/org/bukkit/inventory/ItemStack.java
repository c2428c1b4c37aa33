// Stands in for the Bukkit API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements ConfigurationSerializable, Cloneable {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type; this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    private String name() { return meta == null ? null : meta.getDisplayName(); }

    /**
     * Only type and display name are compared here, while Bukkit compares the whole meta and
     * durability.
     */
    public boolean isSimilar(ItemStack other) { return other != null && type == other.type && Objects.equals(name(), other.name()); }

    @Override
    public boolean equals(Object o) { return o instanceof ItemStack i && isSimilar(i) && amount == i.amount; }

    @Override
    public int hashCode() { return Objects.hash(type, amount, name()); }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Only type, amount and display name are written, the name flat under "name"; Bukkit
        // writes the full meta under "meta" and leaves out an amount of 1.
        m.put("type", type.name());
        m.put("amount", amount);
        if (name() != null) m.put("name", name());
        return m;
    }

    public static ItemStack deserialize(Map<String, Object> m) {
        ItemStack item = new ItemStack(Material.valueOf((String) m.get("type")), (Integer) m.get("amount"));
        if (m.containsKey("name")) {
            ItemMeta meta = new ItemMeta();
            meta.setDisplayName((String) m.get("name"));
            item.setItemMeta(meta);
        }
        return item;
    }
}
