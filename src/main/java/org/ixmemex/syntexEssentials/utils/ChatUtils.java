package org.ixmemex.syntexEssentials.utils;

import org.bukkit.ChatColor;

/**
 * This class holds static helpers only. The private constructor prevents instances.
 */
public final class ChatUtils {

    private ChatUtils() {
    }

    /**
     * Turns the & colour codes of config.yml and of the messages into the server's colour codes.
     */
    public static String color(String text) {
        // For example, "&cHi" becomes "§cHi".
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
