/*
 * Records the calling player's current location as the spawn through SpawnManager and saves the
 * plugin config, after the player and permission checks. The spawn command later reads that
 * location back.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.manager.SpawnManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class SetSpawnCommand implements CommandExecutor {
    private final SyntexEssentials plugin;
    private final String prefix;
    private final SpawnManager spawnManager;

    public SetSpawnCommand(SyntexEssentials plugin, SpawnManager spawnManager) {
        this.plugin = plugin;
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.spawnManager = spawnManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("syntex.setspawn")) {
                player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
                return true;
            }

            // Takes the exact spot where the player stands, including the direction they face.
            spawnManager.setSpawn(player.getLocation());
            // SpawnManager keeps the spawn in the plugin config, so saving the config writes it to disk.
            plugin.saveConfig();
            player.sendMessage(prefix + ChatUtils.color("&7Spawn has been set!"));
        } else {
            // Console and other non-player senders have no location to store.
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
        }
        return true;
    }
}
