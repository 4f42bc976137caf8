/*
 * Teleports the calling player to the spawn location held by SpawnManager, which the set-spawn
 * command records. The teleport happens only after the player and permission checks.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.SpawnManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class SpawnCommand implements CommandExecutor {
    private final String prefix;
    private final SpawnManager spawnManager;

    public SpawnCommand(SyntexEssentials plugin, SpawnManager spawnManager) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.spawnManager = spawnManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("syntex.spawn")) {
                player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
                return true;
            }

            Location spawn = spawnManager.getSpawn();
            // A null location means no spawn is available, so the teleport is skipped and the
            // player is told instead.
            if (spawn == null) {
                player.sendMessage(prefix + ChatUtils.color("&cNo spawn has been set!"));
                return true;
            }

            player.teleport(spawn);
            player.sendMessage(prefix + ChatUtils.color("&7Teleported to spawn!"));
        } else {
            // Non-player senders cannot be teleported.
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
        }

        return true;
    }
}
