/*
 * Replies with the online player count, the server's player limit and the names of all online
 * players. Any sender with the permission can use it, console included.
 */
package org.ixmemex.syntexEssentials.commands;

import java.util.StringJoiner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class ListCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;

    public ListCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.list")) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // Count and names come from separate calls to getOnlinePlayers, so a player joining or
        // leaving between them can make them differ.
        int online = Bukkit.getOnlinePlayers().size();
        int max = Bukkit.getMaxPlayers();

        // The separator resets to gray after the comma and then switches back to the primary
        // color, so each name after the first is colored like the first.
        StringJoiner joiner = new StringJoiner(ChatUtils.color("&7, " + this.primary));

        // With nobody online the joiner stays empty, and the reply ends right after the colon.
        for (Player p : Bukkit.getOnlinePlayers()) {
            joiner.add(p.getName());
        }

        // E.g. two players Alex and Steve on a 20-slot server give "Online (2/20): Alex, Steve",
        // with the codes translated.
        sender.sendMessage(ChatUtils.color(this.prefix + "&7Online &8(&7" + online + "&8/&7" + max + "&8): " + this.primary + joiner));
        return true;
    }
}
