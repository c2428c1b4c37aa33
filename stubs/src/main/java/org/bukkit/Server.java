// Stands in for the Bukkit API: a server with one world, "world", and the host's part beside it
// (loading the plug-in, players joining and leaving, time moving on).
package org.bukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private final List<World> worlds = List.of(new World("world"));
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;
    private long ticks;

    public Server() { Bukkit.setServer(this); }

    public List<World> getWorlds() { return worlds; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }
    /**
     * A name finds a player only in full, in any case, unlike Bukkit, which also matches the start
     * of an online player's name.
     */
    public Player getPlayer(String name) { return getPlayerExact(name); }
    public Recipe getRecipe(NamespacedKey key) { return recipes.get(key); }
    public long getTicks() { return ticks; }
    public List<BukkitRunnable> getTasks() { return tasks; }

    public World getWorld(String name) { return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null); }

    public Player getPlayer(UUID id) { return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null); }

    // A key that the server holds already is refused
    public boolean addRecipe(Recipe recipe) { return recipes.putIfAbsent(recipe.getKey(), recipe) == null; }

    // A player's command passes PlayerCommandPreprocessEvent first
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Fires the event for a player sender, unlike Bukkit's dispatchCommand, which goes
        // straight to the command.
        if (sender instanceof Player p) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, "/" + line);
            pluginManager.callEvent(event);
            if (event.isCancelled()) return false;
        }
        String[] words = line.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // The label keeps its typed case and a false result prints no usage, unlike Bukkit, which
        // lowercases the label and sends the command's usage text.
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /* The host's part */

    // Loads the plug-in that plugin.yml names, with the given data folder
    public JavaPlugin loadPlugin(File dataFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, dataFolder);
        return plugin;
    }

    // Offline-mode UUIDs: the same name is the same player each time
    public Player join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Player p = new Player(name, id, worlds.get(0).getSpawnLocation());
        players.put(name.toLowerCase(), p);
        pluginManager.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    public void quit(Player p) {
        players.remove(p.getName().toLowerCase());
    }

    public void tick(long count) {
        for (long i = 0; i < count; i++) {
            ticks++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) task.tick(ticks);
            tasks.removeIf(BukkitRunnable::isCancelled);
        }
    }
}
