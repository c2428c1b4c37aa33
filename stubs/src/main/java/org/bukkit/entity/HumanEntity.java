// Stands in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public abstract class HumanEntity implements CommandSender {
}
