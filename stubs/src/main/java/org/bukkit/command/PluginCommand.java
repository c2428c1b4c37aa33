// Stands in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {
    /**
     * Starts null, unlike Bukkit's owning-plugin default.
     */
    private CommandExecutor executor;

    public PluginCommand(String name) { super(name); }

    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
