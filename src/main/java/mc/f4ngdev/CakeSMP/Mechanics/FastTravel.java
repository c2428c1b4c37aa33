/*
 * Saves, lists, removes and teleports to named markers, each a Location stored under
 * player-markers.<uuid>.<name>. The label and first argument pick one message key under
 * messages.fasttravel and the matching change is made. The config is then saved and reloaded
 * before the message goes out with the marker list, name and limit.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.Set;

import mc.f4ngdev.CakeSMP.Main;
import mc.f4ngdev.CakeSMP.Utilities.BigRedButton;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class FastTravel implements CommandExecutor {
    static Main cake;

    public FastTravel(Main main) {
        cake = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage(BigRedButton.cakeSMPMessage("messages.errors.not-player"));
            return false;
        }
        String pMarkers = "player-markers." + p.getUniqueId();
        //Null while the player has no markers
        ConfigurationSection section = cake.getConfig().getConfigurationSection(pMarkers);
        // Only the player's marker names, not the keys nested inside each location.
        Set<String> names = section == null ? Set.of() : section.getKeys(false);
        String name = args.length == 0 ? "" : args[0], path = pMarkers + "." + name, key;
        int max = cake.getConfig().getInt("max-player-markers");
        if (lbl.equalsIgnoreCase("mapmarkers")) {
            key = "marker-list";
        } else if (args.length == 0) {
            key = "missing-name";
        } else if (lbl.equalsIgnoreCase("setmarker")) {
            // Reusing a name moves that marker even at the limit: with max 3 and markers a, b, c,
            // setmarker a succeeds but setmarker d gets max-markers.
            key = names.size() < max || names.contains(name) ? "marker-set" : "max-markers";
            if (key.equals("marker-set")) cake.getConfig().set(path, p.getLocation());
        } else if (!names.contains(name)) {
            key = "unknown-marker";
        } else if (lbl.equalsIgnoreCase("removemarker")) {
            key = "marker-removed";
            cake.getConfig().set(path, null);
        } else {
            // Any other label with a known name teleports, so the travel command needs no label
            // check of its own.
            key = "traveled";
            p.teleport((Location) cake.getConfig().get(path));
        }
        cake.saveConfig(); cake.reloadConfig();
        p.sendMessage(BigRedButton.cakeSMPMessage("messages.fasttravel." + key).replace("{MARKERS}", String.join(", ", names))
                .replace("{MARKER}", name).replace("{MAX}", String.valueOf(max)));
        return true;
    }
}
