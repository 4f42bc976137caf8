/*
 * Toggles a player's vanish state, kept as UUIDs in an in-memory set, and hides them from or shows
 * them to everyone currently online. isVanished exposes the same set to other code. The state
 * lives only in this instance, so it does not survive a plugin reload or server restart.
 */
package org.ixmemex.syntexEssentials.commands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class VanishCommand implements CommandExecutor {

    private final SyntexEssentials plugin;
    private final String prefix;
    private final String primary;

    /**
     * The set holds UUIDs rather than Player objects, so membership still holds if the same player
     * rejoins during the same server run.
     */
    private final Set<UUID> vanished = new HashSet<>();

    public VanishCommand(SyntexEssentials plugin) {
        this.plugin = plugin;
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    public boolean isVanished(Player player) {
        return vanished.contains(player.getUniqueId());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        if (!player.hasPermission("syntex.vanish")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        if (isVanished(player)) {
            // Vanish deaktivieren
            vanished.remove(player.getUniqueId());
            // Showing is done for every online player, including those with the see permission,
            // for whom the player was never hidden.
            for (Player online : Bukkit.getOnlinePlayers()) {
                online.showPlayer(plugin, player);
            }
            player.sendMessage(ChatUtils.color(prefix + "&7Vanish &cdisabled&7!"));
        } else {
            // Vanish aktivieren
            vanished.add(player.getUniqueId());
            // Hiding applies only to players online right now. The plugin argument ties each hide
            // to this plugin, and showPlayer with the same plugin undoes it.
            for (Player online : Bukkit.getOnlinePlayers()) {
                // Spieler mit syntex.vanish.see können Vanished sehen
                if (online.hasPermission("syntex.vanish.see")) continue;
                online.hidePlayer(plugin, player);
            }
            player.sendMessage(ChatUtils.color(prefix + "&7Vanish " + primary + "enabled&7!"));
        }

        return true;
    }
}
