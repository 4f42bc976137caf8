/*
 * Toggles whether the sender or a named online player may fly. Target selection follows the same
 * checks as the heal and feed commands. The new state is derived from the current allow-flight
 * flag, and both the target and, when different, the sender are told whether flight is now enabled
 * or disabled.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class FlyCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;

    public FlyCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.fly")) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        Player target;

        if (args.length >= 1) {
            // The ".others" permission is only needed when a name is given; the base permission
            // alone covers toggling one's own flight.
            if (!sender.hasPermission("syntex.fly.others")) {
                sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to change others' flight!"));
                return true;
            }

            target = Bukkit.getPlayerExact(args[0]);

            if (target == null) {
                sender.sendMessage(this.prefix + ChatUtils.color("&cPlayer not found!"));
                return true;
            }
        } else {
            if (sender instanceof Player player) {
                target = player;
            } else {
                sender.sendMessage(this.prefix + ChatUtils.color("&cYou must specify a player!"));
                return true;
            }
        }

        // The toggle reads getAllowFlight, not whether the player is in the air right now; e.g.
        // allowFlight true gives flying false, so the command disables flight.
        boolean flying = !target.getAllowFlight();
        target.setAllowFlight(flying);

        // Removing permission alone would leave a player who is mid-flight still flying, so when
        // disabling they are also taken out of flight.
        if (!flying) {
            target.setFlying(false);
        }

        // The same state text is built once and reused in both messages, so the target and the
        // sender always see the same wording.
        String state = flying ? this.primary + "&aenabled" : "&cdisabled";
        target.sendMessage(ChatUtils.color(this.prefix + "&7Flight has been " + state + "&7!"));

        // Comparing the target with the sender avoids sending the second message to a player who
        // toggled their own flight.
        if (!target.equals(sender)) {
            sender.sendMessage(ChatUtils.color(this.prefix + "&7Flight for " + this.primary + target.getName() + " &7has been " + state + "&7!"));
        }

        return true;
    }
}
