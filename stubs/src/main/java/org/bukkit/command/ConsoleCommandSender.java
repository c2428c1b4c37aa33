// Stands in for the Bukkit API: the console prints what it is sent.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) { System.out.println(ChatColor.stripColor(message)); }
    public boolean isOp() { return true; }
    public String getName() { return "CONSOLE"; }
}
