/*
 * Runs the /bank command, which keeps each player's balance in the plugin config and moves money
 * between that balance, held items and other players. The balance is a decimal string at index 2
 * of the list stored under "active-players.<uuid>". Every subcommand that changes money follows
 * the same steps: update that list entry, write the list back to the config, call saveConfig and
 * then reloadConfig, and send a message. Each message is built from the config's prefix plus a
 * message key, with '&' color codes translated. Withdrawals hand out paper notes named in green as
 * "$<value>", and deposits read that name back to credit the balance.
 */
package mc.f4ngdev.CakeSMP.Mechanics;

import java.util.List;

import mc.f4ngdev.CakeSMP.Main;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Bank implements CommandExecutor {
    /**
     * Static, so the plugin passed to the most recently built Bank is the one every instance uses
     * for config access and player lookup.
     */
    static Main cake;

    public Bank(Main plugin) {
        cake = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Only the label "bank" is handled; any other label skips every branch and reaches the
        // final return false.
        if(lbl.equalsIgnoreCase("bank")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.not-player"))));
                return false;
            }
            Player p = (Player) sender;
            // Assumes the sender already has an entry with at least three elements; index 2 is
            // parsed as the balance before any argument is checked.
            List<String> pData = cake.getConfig().getStringList("active-players." + p.getUniqueId().toString());
            // Read once into a local and changed locally, so each branch must write it back with
            // pData.set(2, ...) for a change to persist.
            int pBank = Integer.parseInt(pData.get(2));
            if (args.length <= 0) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.errors.missing-arguments"))));
                return false;
            }
            if (args.length == 1 && args[0].equalsIgnoreCase("balance")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.alerts.bank-balance").replace("{BALANCE}", String.valueOf(pBank)))));
                return true;
            } else if (args.length == 1 && args[0].equalsIgnoreCase("deposit")) {
                if(p.getInventory().getItemInMainHand().getType().equals(Material.PAPER)) {
                    ItemStack money = p.getInventory().getItemInMainHand();
                    ItemMeta moneyMeta = money.getItemMeta();
                    //Only the bank's own green notes count, not renamed paper
                    if(moneyMeta == null || !moneyMeta.getDisplayName().startsWith(ChatColor.GREEN + "$")) {
                        return false;
                    } else {
                        String amountRaw, amountClean;
                        int amount, moneyCount = money.getAmount();
                        // Strips the color, then drops "$", so a note named green "$100" parses as
                        // 100; any other leftover text makes parseInt throw.
                        amountRaw = ChatColor.stripColor(moneyMeta.getDisplayName());
                        amountClean = amountRaw.replace("$", "");
                        amount = Integer.parseInt(amountClean);
                        // The whole held stack is credited and removed at once, e.g. 3 notes of
                        // $100 add 300.
                        pBank += (amount * moneyCount);
                        pData.set(2, String.valueOf(pBank));
                        p.getInventory().setItemInMainHand(null);
                        cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                        // Saving before reloading keeps the in-memory config equal to the file.
                        // The success message is then read from the reloaded config.
                        cake.saveConfig();cake.reloadConfig();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.deposit-complete").replace("{AMOUNT}", String.valueOf(amount * moneyCount)))));
                        return true;
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.alerts.missing-tender"))));
                    return false;
                }
            } else if (args.length == 1 && args[0].equalsIgnoreCase("exchange")) {
                if(p.getInventory().getItemInMainHand().getType().equals(Material.EMERALD)) {
                    int quantity = p.getInventory().getItemInMainHand().getAmount();
                    // The price per item comes from config, so the credit is price times stack
                    // size, e.g. a price of 50 with 4 emeralds adds 200.
                    int emeraldPrice = cake.getConfig().getInt("emerald-buyback-price");
                    pBank += (emeraldPrice * quantity);
                    pData.set(2, String.valueOf(pBank));
                    p.getInventory().setItemInMainHand(null);
                    cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                    cake.saveConfig();cake.reloadConfig();
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.exchange-complete").replace("{TYPE}", "Emerald").replace("{AMOUNT}", String.valueOf(emeraldPrice * quantity)))));
                    return true;
                } else if(p.getInventory().getItemInMainHand().getType().equals(Material.DIAMOND)) {
                    int quantity = p.getInventory().getItemInMainHand().getAmount();
                    int diamondPrice = cake.getConfig().getInt("diamond-buyback-price");
                    pBank += (diamondPrice * quantity);
                    pData.set(2, String.valueOf(pBank));
                    p.getInventory().setItemInMainHand(null);
                    cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                    cake.saveConfig();cake.reloadConfig();
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.exchange-complete").replace("{TYPE}", "Diamond").replace("{AMOUNT}",String.valueOf(diamondPrice * quantity)))));
                    return true;
                } else if(p.getInventory().getItemInMainHand().getType().equals(Material.GOLD_INGOT)) {
                    int quantity = p.getInventory().getItemInMainHand().getAmount();
                    int goldPrice = cake.getConfig().getInt("gold-buyback-price");
                    pBank += (goldPrice * quantity);
                    pData.set(2, String.valueOf(pBank));
                    p.getInventory().setItemInMainHand(null);
                    cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                    cake.saveConfig();cake.reloadConfig();
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.exchange-complete").replace("{TYPE}", "Gold Bars").replace("{AMOUNT}", String.valueOf(goldPrice * quantity)))));
                    return true;
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.alerts.missing-exchange-tender"))));
                    return false;
                }
            } else if (args.length == 2 && args[0].equalsIgnoreCase("withdrawl")){
                // isNumber also accepts forms such as "15.5". toInt then yields 0 for them, and
                // the positivity check on the next step rejects that 0.
                if(NumberUtils.isNumber(args[1])) {
                    int amount = NumberUtils.toInt(args[1]);
                    // Notes come only in values of 10 or 100, so the amount must be a positive
                    // multiple of 10.
                    if (amount % 10 != 0 || amount <= 0) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.errors.divide-ten"))));
                        return false;
                    }
                    if (pBank >= amount) {
                        // The balance is lowered here, but the config is written only after the
                        // notes have been given out.
                        pBank -= amount;
                        pData.set(2, String.valueOf(pBank));
                        int quantity = 0;
                        int amountPer = 0;
                        // Amounts divisible by 100 become $100 notes and all others become $10
                        // notes, e.g. 300 gives 3 × $100 and 250 gives 25 × $10. amountPer
                        // therefore always works out to 100 or 10.
                        if(amount % 100 == 0) {
                            quantity = (amount/100);
                            amountPer = (amount/quantity);
                        } else {
                            quantity = (amount/10);
                            amountPer = (amount/quantity);
                        }
                        ItemStack money = new ItemStack(Material.PAPER, quantity);
                        ItemMeta moneyMeta = money.getItemMeta();
                        // This name is the exact form the deposit branch recognises: green, "$",
                        // then the value.
                        moneyMeta.setDisplayName(ChatColor.GREEN + "$" + amountPer);
                        money.setItemMeta(moneyMeta); // Set value of the money
                        p.getInventory().addItem(money);
                        // The updated list is written back only here, after the notes are in the
                        // inventory.
                        cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                        cake.saveConfig();cake.reloadConfig();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.withdrawl-complete").replace("{AMOUNT}", String.valueOf(amount)))));
                        return true;
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.alerts.insuff-funds"))));
                        return false;
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.alerts.nan"))));
                    return false;
                }
            } else if (args.length == 3 && args[0].equalsIgnoreCase("pay")) {
                String target = args[1];
                // toInt yields 0 for text that is not an integer. That 0 falls into the failure
                // branch further down, which reports "nan".
                int amount = NumberUtils.toInt(args[2]);
                // An operator naming themselves by display name or account name gets the amount
                // added to their own balance. Nothing is taken from anyone.
                if((p.getDisplayName().equalsIgnoreCase(target) || p.getName().equalsIgnoreCase(target)) && (p.isOp())) {
                    pData.set(2, String.valueOf(pBank + amount));
                    cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                    cake.saveConfig();cake.reloadConfig();
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.payout-complete").replace("{PLAYER}", "yourself").replace("{AMOUNT}", String.valueOf(amount)))));
                    return true;
                } else if (p.getDisplayName().equalsIgnoreCase(target) || p.getName().equalsIgnoreCase(target)) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.errors.no-perms"))));
                    return false;
                } else {
                    // getPlayerExact confirms an online player with exactly that name before
                    // getPlayer is used to fetch them.
                    if (cake.getServer().getPlayerExact(target) == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.errors.player-not-found"))));
                        return false;
                    }
                    Player receivingPlayer = cake.getServer().getPlayer(target);
                    // The receiver's list uses the same layout as the sender's, with the balance
                    // at index 2.
                    List<String> receivingData = cake.getConfig().getStringList("active-players." + receivingPlayer.getUniqueId().toString());
                    int receivingBank = Integer.parseInt(receivingData.get(2));
                    // The transfer needs a positive amount no larger than the sender's balance,
                    // e.g. sending 40 from a balance of 100 leaves 60.
                    if (amount > 0 && amount <= pBank) {
                        pBank -= amount;
                        receivingBank += amount;
                        pData.set(2, String.valueOf(pBank));
                        receivingData.set(2, String.valueOf(receivingBank));
                        // Both players' lists go into the config before the single save, so the
                        // file is written once with both balances.
                        cake.getConfig().set("active-players." + p.getUniqueId().toString(), pData);
                        cake.getConfig().set("active-players." + receivingPlayer.getUniqueId().toString(), receivingData);
                        cake.saveConfig();
                        cake.reloadConfig();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.payout-success").replace("{TARGET}", receivingPlayer.getDisplayName()).replace("{AMOUNT}", String.valueOf(amount)))));
                        receivingPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.success.received-payout").replace("{BENEFACTOR}", p.getDisplayName()).replace("{AMOUNT}", String.valueOf(amount)))));
                        return true;
                    } else {
                        // A positive amount can only have failed for lack of funds. Zero or
                        // negative, which includes unparseable text, is reported as not a number.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString(amount > 0 ? "messages.bank.alerts.insuff-funds" : "messages.bank.alerts.nan"))));
                        return false;
                    }
                }
            } else {
                // Any other argument count or subcommand word, including a correct word with the
                // wrong number of arguments, ends here.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', (cake.getConfig().getString("prefix") + cake.getConfig().getString("messages.bank.errors.wrong-syntax"))));
                return false;
            }
        }
        // Returning false from onCommand makes Bukkit show the command's usage text.
        return false;
    }
}
