package mc.f4ngdev.CakeSMP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts CakeSMP in the stand-in server for each test, as the host does
public abstract class CakeTest {
    protected Server server;
    protected Main cake;

    @BeforeEach
    void start(@TempDir File folder) throws Exception {
        server = new Server();
        // The plugin's onEnable is called by hand after loading, as a host would do.
        cake = (Main) server.loadPlugin(new File(folder, "CakeSMP"));
        cake.onEnable();
    }

    protected Player join(String name, boolean op) {
        Player p = server.join(name);
        p.setOp(op);
        // The join messages are dropped, so last() only shows what came after.
        p.received.clear();
        return p;
    }

    // The last message a player got, without colours
    protected String last(Player p) { return p.received.isEmpty() ? null : ChatColor.stripColor(p.received.get(p.received.size() - 1)); }

    protected String run(Player p, String line) {
        // Cleared first, so the reply is this command's last message, or null if it sent none.
        p.received.clear();
        server.dispatchCommand(p, line);
        return last(p);
    }

    // Runs a command from the console; gives the last message it got
    protected String console(String line) {
        List<String> got = new ArrayList<>();
        // The console is op but not a Player, so player-only commands answer not-player.
        server.dispatchCommand(new CommandSender() {
            public void sendMessage(String m) { got.add(ChatColor.stripColor(m)); }
            public boolean isOp() { return true; }
            public String getName() { return "CONSOLE"; }
        }, line);
        return got.isEmpty() ? null : got.get(got.size() - 1);
    }

    // The text of a messages key as a player reads it
    protected String text(String key) {
        // The prefix and the key are joined, & codes are translated and then stripped, so only
        // plain text is compared.
        return ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString(key)));
    }

    protected List<String> data(Player p) {
        // Reloaded so that values the plugin saved to the file are read.
        cake.reloadConfig();
        return cake.getConfig().getStringList("active-players." + p.getUniqueId());
    }

    /**
     * Index 2 of the active-players list is the bank balance, e.g. "350".
     */
    protected int bank(Player p) { return Integer.parseInt(data(p).get(2)); }
}
