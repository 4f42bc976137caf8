/*
 * Sends a teleport request from the calling player to another online player and records it in the
 * shared TpaManager, where the accept and deny commands read it later. The checks run in order:
 * player sender, permission, an argument, an online target, and a target that is not the sender.
 * Each failure replies and stops.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.TpaManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class TpaCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;
    private final TpaManager tpaManager;

    public TpaCommand(SyntexEssentials plugin, TpaManager tpaManager) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
        this.tpaManager = tpaManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        if (!player.hasPermission("syntex.tpa")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        if (args.length == 0) {
            player.sendMessage(prefix + ChatUtils.color("&7Usage: " + primary + "/tpa <player>"));
            return true;
        }

        // Only the first argument is used and any extra ones are ignored. The name must match an
        // online player exactly.
        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            player.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
            return true;
        }

        if (target.equals(player)) {
            player.sendMessage(prefix + ChatUtils.color("&cYou can't send a request to yourself!"));
            return true;
        }

        // The request is stored before either message goes out, so the target can answer with
        // /tpaccept or /tpdeny as soon as they read it.
        tpaManager.sendRequest(player, target);
        player.sendMessage(ChatUtils.color(prefix + "&7Teleport request sent to " + primary + target.getName() + "&7!"));
        target.sendMessage(ChatUtils.color(prefix + primary + player.getName() + " &7wants to teleport to you! Use " + primary + "/tpaccept &7or " + primary + "/tpdeny&7!"));
        return true;
    }
}
