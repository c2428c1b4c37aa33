// Stands in for the Bukkit API.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
    private String displayName = "";

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        return copy;
    }
}
