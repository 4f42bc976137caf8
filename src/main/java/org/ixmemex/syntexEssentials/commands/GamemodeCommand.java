/*
 * Sets the game mode of the sender, or of any online player named in a second argument when the
 * sender holds the extra others permission. The mode is given as a number from 0 to 3 or as a mode
 * name. Checks run in a fixed order: base permission, usage, mode, others permission, lookup, then
 * the console fallback. Each failure sends one message and stops. On success the target is told,
 * and the sender gets a second line only when the target is someone else.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

/**
 * Handles /gm, setting the game mode of the sender or of a named player.
 */
public class GamemodeCommand implements CommandExecutor {

    /**
     * Coloured once here, so a later change to the prefix in the config shows only after a new
     * instance is built.
     */
    private final String prefix;
    /**
     * Kept as raw & codes; every message passes through ChatUtils.color after primary is joined
     * in, and that call is what turns it into a colour.
     */
    private final String primary;

    public GamemodeCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("syntex.gamemode")) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(this.prefix + ChatUtils.color("&7Usage: " + this.primary + "/gm <mode> [player]"));
            return true;
        }

        GameMode mode = parseMode(args[0]);

        if (mode == null) {
            sender.sendMessage(this.prefix + ChatUtils.color("&cInvalid game mode!"));
            return true;
        }

        Player target;

        // The others permission is checked before the lookup, so a sender without it gets the
        // permission message even for a name that is not online.
        if (args.length >= 2) {
            if (!sender.hasPermission("syntex.gamemode.others")) {
                sender.sendMessage(this.prefix + ChatUtils.color("&cYou don't have permission to change others' game mode!"));
                return true;
            }

            target = Bukkit.getPlayerExact(args[1]);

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

        target.setGameMode(mode);
        String name = mode.name().toLowerCase();
        target.sendMessage(ChatUtils.color(this.prefix + "&7Your game mode has been set to " + this.primary + name + "&7!"));

        // When senders name themselves, as with /gm 1 Alice sent by Alice, this check keeps them
        // from getting a second line.
        if (!target.equals(sender)) {
            sender.sendMessage(ChatUtils.color(this.prefix + "&7You set " + this.primary + target.getName() + "&7's game mode to " + this.primary + name + "&7!"));
        }

        return true;
    }

    /**
     * Accepts 0 to 3 or the mode's name; anything else gives null.
     */
    private GameMode parseMode(String input) {
        // For example "Creative" and "1" both lower-case to a matching case, while "7" falls to
        // default and the caller answers with Invalid game mode.
        return switch (input.toLowerCase()) {
            case "0", "survival" -> GameMode.SURVIVAL;
            case "1", "creative" -> GameMode.CREATIVE;
            case "2", "adventure" -> GameMode.ADVENTURE;
            case "3", "spectator" -> GameMode.SPECTATOR;
            default -> null;
        };
    }
}
