/*
 * Lets a player turn down their pending teleport request. The requester is read from the shared
 * TpaManager, the request is dropped, and both sides are told. Only players can use it, and a
 * player with nothing pending gets an error and nothing else.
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

public class TpDenyCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;
    private final TpaManager tpaManager;

    public TpDenyCommand(SyntexEssentials plugin, TpaManager tpaManager) {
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

        if (!tpaManager.hasRequest(player)) {
            player.sendMessage(prefix + ChatUtils.color("&cYou have no pending teleport requests!"));
            return true;
        }

        // The requester UUID is fetched before removeRequest so it is still available for the
        // notice sent afterwards.
        UUID requesterUUID = tpaManager.getRequester(player);
        // getPlayer returns null when the requester has gone offline. In that case only the
        // denying player gets a message.
        Player requester = Bukkit.getPlayer(requesterUUID);
        tpaManager.removeRequest(player);

        player.sendMessage(ChatUtils.color(prefix + "&7Teleport request denied!"));
        if (requester != null && requester.isOnline()) {
            requester.sendMessage(ChatUtils.color(prefix + "&7Your teleport request was denied by " + primary + player.getName() + "&7!"));
        }

        return true;
    }
}
