/*
 * Implements /back: looks up the location BackManager holds for the player and teleports them
 * there. Console senders are refused, and the permission is checked before the lookup.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.BackManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class BackCommand implements CommandExecutor {

    private final String prefix;
    /**
     * The shared instance from the plugin class, so it holds whatever the listeners recorded for
     * this player.
     */
    private final BackManager backManager;

    public BackCommand(SyntexEssentials plugin, BackManager backManager) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.backManager = backManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("syntex.back")) {
                player.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
                return true;
            }

            // Null means nothing is stored for this player, for example before any location has
            // been recorded for them.
            Location last = this.backManager.getLastLocation(player);

            if (last == null) {
                player.sendMessage(this.prefix + ChatUtils.color("&cNo previous location found!"));
                return true;
            }

            // Only the teleport happens here; nothing in this method clears or replaces the stored
            // location afterwards.
            player.teleport(last);
            player.sendMessage(this.prefix + ChatUtils.color("&7Teleported to your last location!"));
            return true;
        }

        sender.sendMessage(this.prefix + ChatUtils.color("&cOnly players can use this command!"));
        return true;
    }
}
