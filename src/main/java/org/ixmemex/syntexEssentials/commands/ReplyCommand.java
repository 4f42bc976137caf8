/*
 * Answers the calling player's last private-message partner, as stored in MessageManager by both
 * this command and the message command. The partner must still be online and accepting messages.
 * All arguments become the text, and both sides get formatted copies. The reply link is then set
 * again in both directions, and online players with spy mode on get a copy. It uses the same
 * permission as the message command.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class ReplyCommand implements CommandExecutor {
    private final MessageManager messageManager;
    private final String prefix;
    private final String primary;

    public ReplyCommand(SyntexEssentials plugin, MessageManager messageManager) {
        this.messageManager = messageManager;
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        if (!player.hasPermission("syntex.msg")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // There is no name argument here, so a single word of text is enough.
        if (args.length < 1) {
            player.sendMessage(prefix + ChatUtils.color("&7Usage: " + primary + "/r <message>"));
            return true;
        }

        Player target = messageManager.getLastReply(player);
        // Having no partner yet and having a partner who has logged off both end here.
        if (target == null || !target.isOnline()) {
            player.sendMessage(prefix + ChatUtils.color("&cNo one to reply to!"));
            return true;
        }

        if (messageManager.hasMessagesDisabled(target)) {
            player.sendMessage(prefix + ChatUtils.color("&cThis player has messages disabled!"));
            return true;
        }

        // Every argument is part of the text, e.g. ["on", "my", "way"] becomes "on my way".
        String message = String.join(" ", args);

        String toSender = ChatUtils.color(prefix + "&8[" + primary + "You &8→ " + primary + target.getName() + "&8] &7" + message);
        String toTarget = ChatUtils.color(prefix + "&8[" + primary + player.getName() + " &8→ " + primary + "You&8] &7" + message);
        String toSpy = ChatUtils.color("&8[&7SPY&8] &8[" + primary + player.getName() + " &8→ " + primary + target.getName() + "&8] &7" + message);

        player.sendMessage(toSender);
        target.sendMessage(toTarget);

        // Refreshed both ways so the other player's next reply points back at this sender.
        messageManager.setLastReply(target, player);
        messageManager.setLastReply(player, target);

        for (Player spy : Bukkit.getOnlinePlayers()) {
            // Sender and recipient are skipped here for the same reason as in the message command,
            // since they already saw the message.
            if (!spy.equals(player) && !spy.equals(target) && messageManager.hasSpyEnabled(spy)) {
                spy.sendMessage(toSpy);
            }
        }

        return true;
    }
}
