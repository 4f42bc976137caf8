/*
 * Opens a crafting grid for a player who has the workbench permission. Passing a null location
 * with force set to true lets the view open without a real crafting table nearby.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class WorkbenchCommand implements CommandExecutor {

    private final String prefix;

    public WorkbenchCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command blocks cannot hold an inventory view, so anything that is not a
        // Player is turned away.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }
        if (!player.hasPermission("syntex.workbench")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }
        // Öffnet eine Werkbank ohne Tisch
        player.openWorkbench(null, true);
        return true;
    }
}
