/*
 * Guards land and doors for players, keeping ownership in the plugin config. A wooden-hoe click
 * handler marks two corner blocks per player and swaps them for shroomlight while they are
 * pending. On the second click it writes the pair under player-guards when the player has no
 * stored corners, then restores both blocks. The commands claimhome, abandonhome, setowner and
 * removeowner edit per-player door lists under player-doors, and sellclaim empties a claim and
 * credits a stored balance. A second interact handler cancels clicks depending on
 * use-cerberus-claims: either outside the player's box and inside another's, or on doors someone
 * else owns.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import mc.f4ngdev.CakeSMP.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.type.Door;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Acts as both listener and command executor with one set of shared state; pending corners live in
 * static maps keyed by player UUID, so one instance can serve every player.
 */
public class Cerberus implements Listener, CommandExecutor {

    /**
     * Plugin handle set by the constructor; every config read and write goes through it, and each
     * new instance overwrites the same static field.
     */
    static Main cake;

    //Each player's own corners, and what the marked blocks were
    static Map<UUID, Location> cornerA = new HashMap<>();
    /**
     * The second corner is set and then removed within the same call that marks it, so between
     * events only corner A stays pending.
     */
    static Map<UUID, Location> cornerB = new HashMap<>();
    /**
     * Original material of each marked block, keyed by its Location, so the shroomlight can be
     * reverted; putIfAbsent keeps the first saved type, so clicking corner A's shroomlight again
     * as corner B still restores the original block rather than recording shroomlight.
     */
    static Map<Location, Material> cornerBlocks = new HashMap<>();

    /**
     * Stores the plugin into the shared static field used by both handlers and all commands.
     */
    public Cerberus(Main main) {
        Cerberus.cake = main;
    }


    /***********

        EVENTS

     ***********/

    @EventHandler
    public void playerSelectsGuardCorners(PlayerInteractEvent event) {
        // Runs on every interact event; the first hoe click marks corner A and returns, and the
        // second marks corner B, then saves or rejects the pair in the same call.
        final Player p = event.getPlayer();
        final ItemStack tool = p.getInventory().getItemInMainHand();

        // Clicks into air carry no block, and every later step reads the clicked block, so they
        // are ignored.
        if (event.getClickedBlock() == null) return;

        // Only the wooden hoe selects corners; the access handler returns early for the same item,
        // so these clicks are never cancelled there.
        if (tool.getType().equals(Material.WOODEN_HOE)) {
            // The switch is read from config on each click rather than cached.
            if (!cake.getConfig().getBoolean("use-cerberus")) return;
            if (!event.getClickedBlock().equals(Material.AIR)) {
                // No pending corner A means this is the first click: save the material, light the
                // block as a marker and stop until the next hoe click.
                if (cornerA.get(p.getUniqueId()) == null) {
                    cornerBlocks.putIfAbsent(event.getClickedBlock().getLocation(), event.getClickedBlock().getType());
                    event.getClickedBlock().setType(Material.SHROOMLIGHT);
                    cornerA.put(p.getUniqueId(), event.getClickedBlock().getLocation());
                    return;
                }

                // Same marking for corner B; control then falls into the save-or-reject step
                // below.
                if (cornerB.get(p.getUniqueId()) == null) {
                    cornerBlocks.putIfAbsent(event.getClickedBlock().getLocation(), event.getClickedBlock().getType());
                    event.getClickedBlock().setType(Material.SHROOMLIGHT);
                    cornerB.put(p.getUniqueId(), event.getClickedBlock().getLocation());
                }
                // The player's stored corners, read back as Locations; the cast expects the config
                // list to be an ArrayList.
                ArrayList<Location> pGuards = (ArrayList<Location>) cake.getConfig().getList("player-guards." + p.getUniqueId().toString());
                if (pGuards == null || pGuards.isEmpty()) {
                    // First claim of this player: start a fresh corner list
                    if (pGuards == null) pGuards = new ArrayList<>();
                    // Index 0 and 1 hold the corners in click order; the gather loop and the
                    // region check read claims as consecutive pairs.
                    pGuards.add(0, cornerA.get(p.getUniqueId()));
                    pGuards.add(1, cornerB.get(p.getUniqueId()));
                    cake.getConfig().set("player-guards." + p.getUniqueId().toString(), pGuards);
                    // Saving then reloading keeps the file and the in-memory config in step before
                    // anything reads it again; every write below follows the same order.
                    cake.saveConfig();
                    cake.reloadConfig();
                    // cornerBlocks.remove returns the saved material, which setType applies, so
                    // restoring and forgetting corner A happen in one step.
                    cornerA.get(p.getUniqueId()).getBlock().setType(cornerBlocks.remove(cornerA.get(p.getUniqueId())));
                    cornerA.remove(p.getUniqueId());
                    // Falls back to the block's current type when no material is saved, as when A
                    // and B are the same block: A's entry was just removed and the block already
                    // restored, so it is left as it is.
                    cornerB.get(p.getUniqueId()).getBlock().setType(cornerBlocks.getOrDefault(cornerB.get(p.getUniqueId()), cornerB.get(p.getUniqueId()).getBlock().getType()));
                    // cornerB.remove hands back the Location, which then serves as the key to drop
                    // its saved material.
                    cornerBlocks.remove(cornerB.remove(p.getUniqueId()));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.new-claim")));
                } else {
                    // A stored claim already exists: the new pair is discarded and both markers
                    // are reverted the same way, so this path never adds a second claim.
                    cornerA.get(p.getUniqueId()).getBlock().setType(cornerBlocks.remove(cornerA.get(p.getUniqueId())));
                    cornerA.remove(p.getUniqueId());
                    cornerB.get(p.getUniqueId()).getBlock().setType(cornerBlocks.getOrDefault(cornerB.get(p.getUniqueId()), cornerB.get(p.getUniqueId()).getBlock().getType()));
                    cornerBlocks.remove(cornerB.remove(p.getUniqueId()));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.already-own-claim")));
                }
            }
        }
    }


    /*****************

        COMMANDS

     ******************/

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Branches match the alias label case-insensitively; each returns true only on success,
        // and every failure message falls through to the final false.
        if (lbl.equalsIgnoreCase("claimhome")) {
            if (sender instanceof Player p) {
                // A null set makes getTargetBlock treat only air as see-through, reaching one
                // block, so the player must stand at the door; the name test matches OAK_DOOR or
                // IRON_DOOR but not OAK_TRAPDOOR, which has no underscore before DOOR.
                if (p.getTargetBlock(null, 1).getType().toString().contains("_DOOR")) {
                    // The cast depends on the name test above; doorSpot is the exact block looked
                    // at, and that Location becomes the stored key.
                    final Door door = (Door) p.getTargetBlockExact(1).getBlockData();
                    final Location doorSpot = p.getTargetBlockExact(1).getLocation();
                    // Only a closed door can be claimed.
                    if (!door.isOpen()) {
                        final int maxHomeAllowed = cake.getConfig().getInt("cerberus-house-max");
                        // Every player's doors flattened into one list, so a door owned by anyone
                        // blocks a new claim.
                        final List<Location> allDoors = gatherCerberusLists("player-doors");
                        final List<Location> playerDoors = (List<Location>) cake.getConfig().getList("player-doors." + p.getUniqueId().toString());
                        if (!allDoors.contains(doorSpot)) {
                            // With cerberus-house-max at 3, a player already holding 3 doors gets
                            // max-properties-owned, while one holding 2 can claim.
                            if (playerDoors.size() < maxHomeAllowed) {
                                if (!playerDoors.contains(doorSpot)) {
                                    playerDoors.add(doorSpot);
                                    cake.getConfig().set("player-doors." + p.getUniqueId().toString(), playerDoors);
                                    cake.saveConfig();
                                    cake.reloadConfig();
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.new-home")));
                                    return true;
                                } else {
                                    // {PLAYER} becomes "You" here; setowner fills the same
                                    // template with the owner's display name.
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.already-owner").replace("{PLAYER}", "You")));
                                }
                            } else {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.max-properties-owned")));
                            }
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.already-owned")));
                        }
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.not-door")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.not-player")));
            }
        }

        // Releases a door from the sender's own list; a door owned by someone else fails the
        // contains test and gets not-owner.
        if (lbl.equalsIgnoreCase("abandonhome")) {
            if (sender instanceof Player p) {
                if (p.getTargetBlock(null, 1).getType().toString().contains("_DOOR")) {
                    final Door door = (Door) p.getTargetBlockExact(1).getBlockData();
                    final Location doorSpot = p.getTargetBlockExact(1).getLocation();
                    if (!door.isOpen()) {
                        // Location equality compares world and position fields, so the targeted
                        // block must match a stored entry exactly.
                        final List<Location> playerDoors = (List<Location>) cake.getConfig().getList("player-doors." + p.getUniqueId().toString());
                        if (playerDoors.contains(doorSpot)) {
                            // remove(Object) drops the first equal entry from the list.
                            playerDoors.remove(doorSpot);
                            cake.getConfig().set("player-doors." + p.getUniqueId().toString(), playerDoors);
                            cake.saveConfig();
                            cake.reloadConfig();
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.gave-up-home")));
                            return true;
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.not-owner")));
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.door-not-closed")));
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.not-door")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.not-player")));
            }
        }

        // Operator-only: assigns the targeted closed door to the online player named in the single
        // argument, and both operator and owner are told.
        if (lbl.equalsIgnoreCase("setowner")) {
            if (sender instanceof Player p) {
                if (p.isOp()) {
                    if (p.getTargetBlock(null, 1).getType().toString().contains("_DOOR")) {
                        final Door door = (Door) p.getTargetBlockExact(1).getBlockData();
                        final Location doorSpot = p.getTargetBlockExact(1).getLocation();
                        if (args.length == 1) {
                            final String target = args[0];
                            // getPlayer looks among online players by name, so an offline name
                            // leads to imaginary-player.
                            if (Bukkit.getServer().getPlayer(target) != null) {
                                final Player owner = Bukkit.getServer().getPlayer(target);
                                // The checks then run in order (door open, owned by anyone, owned
                                // by the target), and the first that fails picks the message.
                                final List<Location> allDoors = gatherCerberusLists("player-doors");
                                final List<Location> playerDoors = (List<Location>) cake.getConfig().getList("player-doors." + owner.getUniqueId().toString());
                                if (!door.isOpen()) {
                                    if (!allDoors.contains(doorSpot)) {
                                        if (!playerDoors.contains(doorSpot)) {
                                            playerDoors.add(doorSpot);
                                            cake.getConfig().set("player-doors." + owner.getUniqueId().toString(), playerDoors);
                                            cake.saveConfig();
                                            cake.reloadConfig();
                                            owner.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.you-own-home")));
                                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.new-owner")));
                                            return true;
                                        } else {
                                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.already-owner").replace("{PLAYER}", owner.getDisplayName())));
                                        }
                                    } else {
                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.already-owned")));
                                    }
                                } else {
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.door-not-closed")));
                                }
                            } else {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.imaginary-player")));
                            }
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.missing-owner")));
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.not-door")));
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.no-perms")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.not-player")));
            }
        }

        // Operator counterpart of abandonhome, acting on the named online player's list; that
        // player is told of the repossession.
        if (lbl.equalsIgnoreCase("removeowner")) {
            if (sender instanceof Player p) {
                if (p.isOp()) {
                    if (p.getTargetBlock(null, 1).getType().toString().contains("_DOOR")) {
                        final Door door = (Door) p.getTargetBlockExact(1).getBlockData();
                        final Location doorSpot = p.getTargetBlockExact(1).getLocation();
                        if (args.length == 1) {
                            final String target = args[0];
                            if (Bukkit.getServer().getPlayer(target) != null) {
                                final Player owner = Bukkit.getServer().getPlayer(target);
                                final List<Location> playerDoors = (List<Location>) cake.getConfig().getList("player-doors." + owner.getUniqueId().toString());
                                if (!door.isOpen()) {
                                    if (playerDoors.contains(doorSpot)) {
                                        playerDoors.remove(doorSpot);
                                        cake.getConfig().set("player-doors." + owner.getUniqueId().toString(), playerDoors);
                                        cake.saveConfig();
                                        cake.reloadConfig();
                                        owner.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.repossessed")));
                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.removed-owner")));
                                        return true;
                                    } else {
                                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.opnot-owner")));
                                    }
                                } else {
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.door-not-closed")));
                                }
                            } else {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.imaginary-player")));
                            }
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.missing-owner")));
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.not-door")));
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.no-perms")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.not-player")));
            }
        }

        // Credits claim-buyout-amount to the player's balance and empties their stored corners
        // when both region checks pass at the player's own position.
        if (lbl.equalsIgnoreCase("sellclaim")) {
            if (sender instanceof Player p) {
                final Location pSpot = p.getLocation();
                final ArrayList<Location> pGuards = (ArrayList<Location>) cake.getConfig().getList("player-guards." + p.getUniqueId().toString());
                //Free to use there, and inside a claim: their own
                if (cerberusGuardRegionCheck(pGuards, pSpot) && !cerberusGuardRegionCheck(new ArrayList<>(), pSpot)) {
                    // active-players entries are string lists whose index 2 holds the balance as
                    // text; for example "150" plus a buyout of 50 is written back as "200".
                    List<String> pData = cake.getConfig().getStringList("active-players." + p.getUniqueId().toString());
                    // A non-numeric entry makes parseInt throw NumberFormatException before
                    // anything is saved.
                    int pBank = Integer.parseInt(pData.get(2));
                    final int claimBuyoutAmount = cake.getConfig().getInt("claim-buyout-amount");
                    pBank += claimBuyoutAmount;
                    pData.set(2, String.valueOf(pBank));
                    // Clearing keeps the key with an empty list, which the hoe handler accepts as
                    // no claim and cerberusGuardRegionCheck turns into a zero-size box.
                    pGuards.clear();
                    cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                    cake.getConfig().set("player-guards." + p.getUniqueId().toString(), pGuards);
                    cake.saveConfig();
                    cake.reloadConfig();
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.success.claim-sold").replace("{AMOUNT}", String.valueOf(claimBuyoutAmount))));
                    return true;
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.errors.not-your-claim")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.not-player")));
            }
        }
        // Reached for unknown labels and after any failure message, since those branches do not
        // return.
        return false;
    }


    /*********************

        CERBERUS TOOLS

     ********************/

    @EventHandler
    public void playerAccessWithinGuardArea(PlayerInteractEvent event) {
        // Second interact listener deciding access: boxed claims when use-cerberus-claims is on,
        // per-door ownership otherwise.
        final Player p = event.getPlayer();

        // Hoe clicks belong to the corner selector, so marking a corner is never blocked here.
        if (p.getInventory().getItemInMainHand().getType().equals(Material.WOODEN_HOE)) return;

        if (cake.getConfig().getBoolean("use-cerberus-claims")) {
            if (event.getClickedBlock() == null) return;
            final ArrayList<Location> pGuards = (ArrayList<Location>) cake.getConfig().getList("player-guards." + p.getUniqueId().toString());
            final Location clickedSpot = event.getClickedBlock().getLocation();

            // Clicks on the player's own corner blocks pass explicitly, because the strict box
            // test leaves the corners outside; anywhere else passes only when
            // cerberusGuardRegionCheck returns true.
            if (!pGuards.contains(clickedSpot) && !cerberusGuardRegionCheck(pGuards, clickedSpot)) {
                // Cancelling stops the interaction for this event only, and the player is told
                // why.
                event.setCancelled(true);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.errors.not-your-claim")));
            }

        } else {
            // Door mode: only blocks whose material name contains _DOOR are guarded; every other
            // click passes untouched.
            if (event.getClickedBlock() == null) return;
            if (event.getClickedBlock().getType().toString().contains("_DOOR")) {
                final Location doorSpot = event.getClickedBlock().getLocation();
                final List<Location> allDoors = gatherCerberusLists("player-doors");
                final List<Location> playerDoors = (List<Location>) cake.getConfig().getList("player-doors." + p.getUniqueId().toString());
                // The player's own door is allowed without further checks.
                if (playerDoors.contains(doorSpot)) {
                    return;
                }
                // Doors no one owns stay open to all, and operators pass through others' doors.
                if (allDoors.contains(doorSpot) && !p.isOp()) {
                    event.setCancelled(true);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.cerberus.alerts.not-your-door")));
                }
            }
        }
    }

    //Every player's list under player-doors or player-guards
    public List<Location> gatherCerberusLists(String section) {
        // getKeys(false) lists only the first-level keys, here player UUIDs, and each list is
        // appended whole, so every claim's two corners stay adjacent in the result.
        final List<Location> all = new ArrayList<>();
        for (String uuid : cake.getConfig().getConfigurationSection(section).getKeys(false)) {
            all.addAll((List<Location>) cake.getConfig().getList(section + "." + uuid));
        }
        return all;
    }

    /**
     * Returns true when the spot is strictly inside the player's own box, or strictly inside none
     * of the stored claims; false only when it is outside the own box but inside some claim.
     */
    public boolean cerberusGuardRegionCheck(ArrayList<Location> pGuards, Location clickedSpot) {
        // Includes the player's own claim, but a spot inside it has already returned true before
        // the loop runs.
        final List<Location> allGuards = gatherCerberusLists("player-guards");
        //No claim of their own: an empty box, so only the others' claims count
        if (pGuards.isEmpty()) pGuards = new ArrayList<>(List.of(clickedSpot, clickedSpot));

        // Per-axis min and max normalise the corners, so click order does not matter: corners
        // (10,64,5) and (2,70,9) give x 2..10, y 64..70, z 5..9.
        double x1 = Math.min(pGuards.get(0).getX(), pGuards.get(1).getX());
        double y1 = Math.min(pGuards.get(0).getY(), pGuards.get(1).getY());
        double z1 = Math.min(pGuards.get(0).getZ(), pGuards.get(1).getZ());

        double x2 = Math.max(pGuards.get(0).getX(), pGuards.get(1).getX());
        double y2 = Math.max(pGuards.get(0).getY(), pGuards.get(1).getY());
        double z2 = Math.max(pGuards.get(0).getZ(), pGuards.get(1).getZ());

        // Strict comparisons exclude the faces: with x 2..10 only x 3 to 9 is inside, so block
        // locations on the edge, corners included, count as outside.
        if (clickedSpot.getX() > x1 && clickedSpot.getY() > y1 && clickedSpot.getZ() > z1 &&
                clickedSpot.getX() < x2 && clickedSpot.getY() < y2 && clickedSpot.getZ() < z2) {

            return true;
        } else {

            // Each claim is a pair of corners; inside another's claim is no access
            for (int i = 0; i < allGuards.size(); i += 2) {
                double ax1 = Math.min(allGuards.get(i).getX(), allGuards.get(i + 1).getX());
                double ay1 = Math.min(allGuards.get(i).getY(), allGuards.get(i + 1).getY());
                double az1 = Math.min(allGuards.get(i).getZ(), allGuards.get(i + 1).getZ());

                double ax2 = Math.max(allGuards.get(i).getX(), allGuards.get(i + 1).getX());
                double ay2 = Math.max(allGuards.get(i).getY(), allGuards.get(i + 1).getY());
                double az2 = Math.max(allGuards.get(i).getZ(), allGuards.get(i + 1).getZ());

                if (clickedSpot.getX() > ax1 && clickedSpot.getY() > ay1 && clickedSpot.getZ() > az1 &&
                        clickedSpot.getX() < ax2 && clickedSpot.getY() < ay2 && clickedSpot.getZ() < az2) {

                    // Inside a box that is not the player's own, since that one was tested above:
                    // access denied.
                    return false;
                }
            }
            // Outside every stored claim: unclaimed ground, open to everyone.
            return true;
        }
    }
}
