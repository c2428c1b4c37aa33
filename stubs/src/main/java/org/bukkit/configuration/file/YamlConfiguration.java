// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
