/*
 * Sends a framed announcement to every online player and plays a level-up sound for each one who
 * has not turned broadcast sounds off in MessageManager. Console and other non-player senders also
 * get the formatted text. The permission is checked first, then an empty argument list shows the
 * usage.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class BroadcastCommand implements CommandExecutor {

    private final MessageManager messageManager;
    private final String prefix;
    private final String primary;

    public BroadcastCommand(SyntexEssentials plugin, MessageManager messageManager) {
        this.messageManager = messageManager;
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.broadcast")) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // No words means nothing to send, so the sender gets the usage line instead.
        if (args.length == 0) {
            sender.sendMessage(this.prefix + ChatUtils.color("&7Usage: " + this.primary + "/broadcast <message>"));
            return true;
        }

        // Arguments are rejoined with single spaces, e.g. ["server", "restart", "soon"] becomes
        // "server restart soon".
        String message = String.join(" ", args);
        // The sender's text goes through ChatUtils.color together with the fixed frame, so it gets
        // the same code translation as the frame.
        String formatted = ChatUtils.color("&8[" + this.primary + "Broadcast&8] &f" + message);

        for (Player player : Bukkit.getOnlinePlayers()) {
            player.sendMessage(formatted);

            // The sound preference is checked per recipient, so each player's opt-out affects only
            // their own sound.
            if (!this.messageManager.hasBroadcastSoundDisabled(player)) {
                // Played at the player's own location with volume 1 and pitch 1, so each player
                // hears it at full level.
                player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
            }
        }

        // The loop reaches only online players, so a console sender would otherwise never see what
        // was sent.
        if (!(sender instanceof Player)) {
            sender.sendMessage(formatted);
        }

        return true;
    }
}
