/*
 * Sets a player's movement speed from a level of 1 to 10, either for the sender or, with an extra
 * permission, for a named player. The level is divided by ten. It is applied to fly speed if the
 * target is flying at that moment, and to walk speed otherwise.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class SpeedCommand implements CommandExecutor {
    private final String prefix;
    private final String primary;

    public SpeedCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.speed")) {
            sender.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(prefix + ChatUtils.color("&7Usage: " + primary + "/speed <1-10> [player]"));
            return true;
        }

        int input;
        try {
            input = Integer.parseInt(args[0]);
            // Values such as "0" or "11" are rejected here before any target is looked up; text
            // like "fast" fails parsing and gets the invalid-number message instead.
            if (input < 1 || input > 10) {
                sender.sendMessage(prefix + ChatUtils.color("&cSpeed must be between 1 and 10!"));
                return true;
            }
        } catch (NumberFormatException e) {
            sender.sendMessage(prefix + ChatUtils.color("&cInvalid number!"));
            return true;
        }

        // Scales the level into Bukkit's speed range, e.g. 3 becomes 0.3 and 10 becomes 1.0.
        float speed = input / 10f;

        Player target;

        // Naming a target needs a second permission on top of the base one.
        if (args.length >= 2) {
            if (!sender.hasPermission("syntex.speed.others")) {
                sender.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to set others' speed!"));
                return true;
            }

            target = Bukkit.getPlayerExact(args[1]);
            if (target == null) {
                sender.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
                return true;
            }
        } else {
            if (!(sender instanceof Player player)) {
                sender.sendMessage(prefix + ChatUtils.color("&cYou must specify a player!"));
                return true;
            }
            target = player;
        }

        // Only the speed matching the target's current movement changes, so a player walking when
        // the command runs keeps their old fly speed.
        if (target.isFlying()) {
            target.setFlySpeed(speed);
        } else {
            target.setWalkSpeed(speed);
        }

        target.sendMessage(ChatUtils.color(prefix + "&7Your speed has been set to " + primary + input + "&7!"));

        // Setting your own speed sends a single message; for anyone else, including the console,
        // the sender also gets a confirmation.
        if (!target.equals(sender)) {
            sender.sendMessage(ChatUtils.color(prefix + "&7You set " + primary + target.getName() + "&7's speed to " + primary + input + "&7!"));
        }

        return true;
    }
}
