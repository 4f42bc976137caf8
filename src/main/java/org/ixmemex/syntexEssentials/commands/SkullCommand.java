/*
 * Gives a player a player head owned by themselves or, with one argument, by the online player
 * with that exact name. The console is refused because the head goes into the sender's own
 * inventory.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

/**
 * Handles /skull, giving the player the head of a named player, or their own.
 */
public class SkullCommand implements CommandExecutor {

    private final String prefix;
    private final String primary;

    public SkullCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        if (!player.hasPermission("syntex.skull")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        // With no argument the sender is the owner, and any arguments after the first are ignored.
        Player owner = player;

        if (args.length >= 1) {
            owner = Bukkit.getPlayerExact(args[0]);

            if (owner == null) {
                player.sendMessage(prefix + ChatUtils.color("&cPlayer not found!"));
                return true;
            }
        }

        ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        // The cast holds because the stack is a PLAYER_HEAD, and the edited meta only reaches the
        // stack once it is set back with setItemMeta.
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        meta.setOwningPlayer(owner);
        skull.setItemMeta(meta);

        // addItem puts the head into the first free slot, so two heads given to an empty inventory
        // land in slots 0 and 1.
        player.getInventory().addItem(skull);
        player.sendMessage(ChatUtils.color(prefix + "&7You received the head of " + primary + owner.getName() + "&7!"));
        return true;
    }
}
