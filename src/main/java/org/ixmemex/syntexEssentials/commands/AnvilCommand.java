/*
 * Opens a fresh anvil screen for the player who runs /anvil, after a permission check; other
 * senders get an error message.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class AnvilCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;

    public AnvilCommand(SyntexEssentials plugin) {
        // The prefix is color-translated once here, while primary-color is kept raw because it is
        // joined to other text before coloring.
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("syntex.anvil")) {
                player.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
                return true;
            }

            // A new anvil inventory is created on each call, owned by the player and titled with
            // the primary color followed by "Anvil".
            player.openInventory(player.getServer().createInventory(player, InventoryType.ANVIL, ChatUtils.color(primary + "Anvil")));

            return true;
        }

        sender.sendMessage(this.prefix + ChatUtils.color("&cOnly players can use this command!"));
        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}
