/*
 * Opens an ender chest view for the running player: their own with no argument, or another online
 * player's when a name is given and the ".others" permission is held. Non-player senders are
 * refused since the view needs a player to open it.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class EnderchestCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;

    public EnderchestCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("syntex.enderchest")) {
                player.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
                return true;
            }

            // Any argument switches to the "other player" path; only the first one is read.
            if (args.length >= 1) {
                if (!player.hasPermission("syntex.enderchest.others")) {
                    player.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to open other players' enderchests!"));
                    return true;
                }

                // Exact name lookup among online players; offline players cannot be opened this
                // way.
                Player target = Bukkit.getPlayerExact(args[0]);

                if (target == null) {
                    player.sendMessage(this.prefix + ChatUtils.color("&cPlayer not found!"));
                    return true;
                }

                // Opens the inventory returned by the target's getEnderChest, not a new one, and
                // then confirms whose chest it is.
                player.openInventory(target.getEnderChest());
                player.sendMessage(ChatUtils.color(this.prefix + "&7Opening enderchest of " + this.primary + target.getName() + "&7!"));
                // Returns here so that the sender's own chest is not opened as well.
                return true;
            }

            // Opening one's own chest sends no chat message, unlike the path for another player.
            player.openInventory(player.getEnderChest());
            return true;
        }

        sender.sendMessage(this.prefix + ChatUtils.color("&cOnly players can use this command!"));
        return true;
    }
}
