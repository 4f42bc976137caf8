/*
 * Accepts the pending teleport request addressed to the calling player. The requester's UUID is
 * looked up in TpaManager, the request is cleared, and the requester is moved to where the
 * accepting player stands. Both sides are told the result. No permission is checked.
 */
package org.ixmemex.syntexEssentials.commands;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.TpaManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class TpAcceptCommand implements CommandExecutor {
    private final String prefix;
    private final String primary;
    private final TpaManager tpaManager;

    public TpAcceptCommand(SyntexEssentials plugin, TpaManager tpaManager) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
        this.tpaManager = tpaManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            // Without a stored request there is no requester to look up.
            if (!tpaManager.hasRequest(player)) {
                player.sendMessage(prefix + ChatUtils.color("&cYou have no pending teleport requests!"));
                return true;
            }

            UUID requesterUUID = tpaManager.getRequester(player);
            // Resolves the stored UUID to an online player; Bukkit gives null here if the
            // requester has left.
            Player requester = Bukkit.getPlayer(requesterUUID);

            // The request is removed before the online check, so it is used up even when the
            // requester is gone and no teleport happens.
            tpaManager.removeRequest(player);

            if (requester != null && requester.isOnline()) {
                // The requester travels to the accepting player's location at the moment of
                // acceptance, not the other way round.
                requester.teleport(player.getLocation());
                player.sendMessage(ChatUtils.color(prefix + "&7Teleport request from " + primary + requester.getName() + " &7accepted!"));
                requester.sendMessage(ChatUtils.color(prefix + "&7Your teleport request was accepted by " + primary + player.getName() + "&7!"));
            } else {
                player.sendMessage(prefix + ChatUtils.color("&cThe player is no longer online!"));
            }
        } else {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
        }
        return true;
    }
}
