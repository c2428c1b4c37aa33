// Stands in for a Minecraft server's console: starts the stand-in server with CakeSMP in plugins/CakeSMP,
// then reads lines "<player> /<command> [args]" (or "op <player>") and prints what that player receives.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.entity.Player;

public class ConsoleHost {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File("plugins/CakeSMP")).onEnable();
        System.out.println("CakeSMP is up. Type: <player> /<command> [args], or op <player>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+/?", 2);
            if (words.length < 2) continue;
            String name = words[words[0].equals("op") ? 1 : 0];
            try {
                Player p = server.getPlayerExact(name) == null ? server.join(name) : server.getPlayerExact(name);
                if (words[0].equals("op")) p.setOp(true);
                else server.dispatchCommand(p, words[1]);
                for (String m : p.received) System.out.println(name + " < " + ChatColor.stripColor(m));
                p.received.clear();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
