/*
 * Reports a player's latency to the sender, coloured by how high it is. The target is either the
 * named player or, with no name, the sender themselves, so the console can use it only with a
 * name.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class PingCommand implements CommandExecutor {
    private final String prefix;
    private final String primary;

    public PingCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.ping")) {
            sender.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        Player target;

        // With a name this works from any sender, including the console; arguments after the first
        // are ignored.
        if (args.length >= 1) {
            target = Bukkit.getPlayerExact(args[0]);
            if (target == null) {
                sender.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
                return true;
            }
        } else {
            // Without a name only a player can fall back to checking their own ping.
            if (!(sender instanceof Player player)) {
                sender.sendMessage(prefix + ChatUtils.color("&cYou must specify a player!"));
                return true;
            }
            target = player;
        }

        int ping = target.getPing();
        // Under 80 ms is green, 80 to 149 yellow, and 150 and above red, e.g. 120 gives "&e".
        String color = ping < 80 ? "&a" : ping < 150 ? "&e" : "&c";

        sender.sendMessage(ChatUtils.color(prefix + "&7Ping of " + primary + target.getName() + "&7: " + color + ping + "ms"));
        return true;
    }
}
