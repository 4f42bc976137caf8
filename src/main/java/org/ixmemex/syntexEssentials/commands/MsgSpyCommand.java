/*
 * Toggles message spy for the calling player after the player and permission checks. The flag
 * lives in MessageManager, where the message and reply commands read it when copying private
 * messages to spies. The new state is reported back to the player.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class MsgSpyCommand implements CommandExecutor {
    private final MessageManager messageManager;
    private final String prefix;
    private final String primary;

    public MsgSpyCommand(SyntexEssentials plugin, MessageManager messageManager) {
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

        if (!player.hasPermission("syntex.msgspy")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // Reads the current flag and stores its opposite, so each use switches it, e.g. a player
        // with spy off turns it on.
        boolean spy = !messageManager.hasSpyEnabled(player);
        messageManager.setSpyEnabled(player, spy);

        // Only the state word changes between the two cases; the rest of the confirmation is
        // shared.
        String state = spy ? primary + "&aenabled" : "&cdisabled";
        player.sendMessage(ChatUtils.color(prefix + "&7Message spy has been " + state + "&7!"));
        return true;
    }
}
