/*
 * Sends a private message from one player to another. It first checks that the sender is a player
 * with permission and finds an online recipient by exact name. It rejects messages to oneself and
 * to players who have messages turned off, then joins the remaining arguments into the text. Each
 * side gets its own formatted copy, and each is stored as the other's last reply partner in the
 * shared MessageManager, which the reply command reads. Other online players with spy mode on get
 * a third copy. The prefix and primary colour are read from the config once, when the command is
 * built.
 */
package org.ixmemex.syntexEssentials.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class MessageCommand implements CommandExecutor {
    private final MessageManager messageManager;
    private final String prefix;
    private final String primary;

    public MessageCommand(SyntexEssentials plugin, MessageManager messageManager) {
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

        // Both a recipient name and at least one word of text are required, so "/msg Steve" alone
        // has one argument and only gets the usage line.
        if (args.length < 2) {
            player.sendMessage(prefix + ChatUtils.color("&7Usage: " + primary + "/msg <player> <message>"));
            return true;
        }

        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null || !target.isOnline()) {
            player.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
            return true;
        }

        if (target.equals(player)) {
            player.sendMessage(prefix + ChatUtils.color("&cYou can't message yourself!"));
            return true;
        }

        if (messageManager.hasMessagesDisabled(target)) {
            player.sendMessage(prefix + ChatUtils.color("&cThis player has messages disabled!"));
            return true;
        }

        // Drops the recipient name and rejoins the rest with single spaces, e.g. args ["Steve",
        // "hi", "there"] gives "hi there".
        String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

        String toSender = ChatUtils.color(prefix + "&8[" + primary + "You &8→ " + primary + target.getName() + "&8] &7" + message);
        String toTarget = ChatUtils.color(prefix + "&8[" + primary + player.getName() + " &8→ " + primary + "You&8] &7" + message);
        String toSpy = ChatUtils.color("&8[&7SPY&8] &8[" + primary + player.getName() + " &8→ " + primary + target.getName() + "&8] &7" + message);

        player.sendMessage(toSender);
        target.sendMessage(toTarget);

        // The link is set in both directions so either player can answer with the reply command
        // next.
        messageManager.setLastReply(target, player);
        messageManager.setLastReply(player, target);

        for (Player spy : Bukkit.getOnlinePlayers()) {
            // Sender and recipient already got their own copy, so they are skipped even when they
            // have spy enabled themselves.
            if (!spy.equals(player) && !spy.equals(target) && messageManager.hasSpyEnabled(spy)) {
                spy.sendMessage(toSpy);
            }
        }

        return true;
    }
}
