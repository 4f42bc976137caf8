package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

/**
 * Handles /top, taking the player up to stand on the highest block of their column.
 */
public class TopCommand implements CommandExecutor {

    private final String prefix;

    public TopCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        // The console check comes first, so the console gets "Only players" rather than a
        // permission message.
        if (!player.hasPermission("syntex.top")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // x, z and the facing stay; the player stands one above the highest block.
        Location location = player.getLocation();
        // Adding 1 puts the feet on top of the highest block. A top block at 64 gives y 65.
        location.setY(player.getWorld().getHighestBlockYAt(location) + 1);
        player.teleport(location);
        player.sendMessage(prefix + ChatUtils.color("&7Teleported to the top!"));
        return true;
    }
}
