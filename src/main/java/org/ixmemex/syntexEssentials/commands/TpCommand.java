/*
 * Handles a teleport command in three forms, chosen by argument count: to a named online player,
 * one named player to another, or to coordinates. A single permission check guards every form, and
 * console senders can only use the player-to-player form. Each branch returns true, so the server
 * never prints its own usage text, and any other argument count gets the custom usage line.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class TpCommand implements CommandExecutor {

    /**
     * The prefix is colored once here. The primary color code stays raw and is translated only
     * where it ends up inside a ChatUtils.color call.
     */
    private final String prefix;
    private final String primary;

    public TpCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.tp")) {
            sender.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }
        if (args.length == 1) {
            // /tp <player>
            if (sender instanceof Player player) {
                // The lookup needs the full name of an online player. A partial name returns null
                // and gets the not-found reply.
                Player target = Bukkit.getPlayerExact(args[0]);
                if (target == null) {
                    sender.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
                    return true;
                }
                player.teleport(target.getLocation());
                player.sendMessage(ChatUtils.color(prefix + "&7Teleported to " + primary + target.getName() + "&7!"));
            } else {
                sender.sendMessage(prefix + ChatUtils.color("&cYou must specify coordinates from console!"));
            }
            return true;
        } else if (args.length == 2) {
            // /tp <player1> <player2>
            Player from = Bukkit.getPlayerExact(args[0]);
            Player to = Bukkit.getPlayerExact(args[1]);
            // This form also works from console, since neither player has to be the sender. Naming
            // the same player twice teleports them to where they already stand.
            if (from == null || to == null) {
                sender.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
                return true;
            }
            from.teleport(to.getLocation());
            sender.sendMessage(ChatUtils.color(prefix + "&7Teleported " + primary + from.getName() + " &7to " + primary + to.getName() + "&7!"));
            from.sendMessage(ChatUtils.color(prefix + "&7You were teleported to " + primary + to.getName() + "&7!"));
            return true;
        } else if (args.length == 3) {
            // /tp <x> <y> <z>
            if (sender instanceof Player player) {
                try {
                    // Any argument that is not a plain number, such as a relative ~ form, throws
                    // and lands in the catch with no teleport. Example: 10 64 -5.5 gives a
                    // Location at 10.0, 64.0, -5.5 in the sender's current world, and the reply
                    // shows those doubles.
                    double x = Double.parseDouble(args[0]);
                    double y = Double.parseDouble(args[1]);
                    double z = Double.parseDouble(args[2]);
                    player.teleport(new Location(player.getWorld(), x, y, z));
                    player.sendMessage(ChatUtils.color(prefix + "&7Teleported to " + primary + x + " " + y + " " + z + "&7!"));
                } catch (NumberFormatException e) {
                    sender.sendMessage(prefix + ChatUtils.color("&cInvalid coordinates!"));
                }
            } else {
                sender.sendMessage(prefix + ChatUtils.color("&cYou must specify a player for coordinate teleport from console!"));
            }
            return true;
        } else {
            sender.sendMessage(prefix + ChatUtils.color(
                    "&7Usage: " + primary + "/tp <player> " +
                    "&7or " + primary + "/tp <player> <player> " +
                    "&7or " + primary + "/tp <x> <y> <z>"));
            return true;
        }
    }
}
