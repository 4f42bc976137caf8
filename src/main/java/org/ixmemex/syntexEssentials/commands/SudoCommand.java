/*
 * Makes an online player run a command line as if they had typed it, for senders with syntex.sudo.
 * The command runs under the target's own permissions, and the sender is told it was run whatever
 * its outcome.
 */
package org.ixmemex.syntexEssentials.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

/**
 * Handles /sudo, making a named player run the rest of the line as a command.
 */
public class SudoCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;

    public SudoCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.sudo")) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // A player name and at least one word of command are both needed, so /sudo Bob alone gets
        // the usage line.
        if (args.length < 2) {
            sender.sendMessage(this.prefix + ChatUtils.color("&7Usage: " + this.primary + "/sudo <player> <command>"));
            return true;
        }

        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cPlayer not found!"));
            return true;
        }

        // The command is run as typed, with or without its leading "/".
        String line = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
        // Only one leading slash is removed. For /sudo Alice /fly the args are Alice and /fly,
        // line becomes fly, and the report adds the slash back as /fly.
        if (line.startsWith("/")) {
            line = line.substring(1);
        }

        target.performCommand(line);
        sender.sendMessage(ChatUtils.color(this.prefix + "&7Made " + this.primary + target.getName() + " &7run " + this.primary + "/" + line + "&7!"));
        return true;
    }
}
