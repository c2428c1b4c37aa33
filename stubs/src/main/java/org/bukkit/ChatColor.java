// Stands in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00A7" + code; }

    /**
     * Keeps the code letter's case, unlike Bukkit, which lowercases it.
     */
    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alt)) + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
    }

    public static String stripColor(String text) { return text == null ? null : text.replaceAll("\u00A7[0-9a-fk-orA-FK-OR]", ""); }
}
