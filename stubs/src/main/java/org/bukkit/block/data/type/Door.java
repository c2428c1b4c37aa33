// Stands in for the Bukkit API.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public class Door extends BlockData {
    private boolean open;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
