/*
 * Moves the stack in a player's main hand onto their head and hands back whatever helmet they
 * wore, for players with syntex.hat. The console is refused, and so is an empty hand.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

/**
 * Handles /hat, swapping the item in the main hand with the one worn on the head.
 */
public class HatCommand implements CommandExecutor {

    private final String prefix;

    public HatCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        if (!player.hasPermission("syntex.hat")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        PlayerInventory inventory = player.getInventory();
        ItemStack hand = inventory.getItemInMainHand();

        // An empty main hand reports AIR, so this stops a swap that would only pull the helmet
        // off.
        if (hand.getType() == Material.AIR) {
            player.sendMessage(prefix + ChatUtils.color("&cYou must hold an item!"));
            return true;
        }

        // The helmet is read before it is overwritten, and reversing these steps would lose it.
        // For example, holding stone under a diamond helmet ends with the diamond helmet in hand
        // and the stone on the head.
        ItemStack helmet = inventory.getHelmet();
        inventory.setHelmet(hand);
        inventory.setItemInMainHand(helmet);
        player.sendMessage(prefix + ChatUtils.color("&7You are now wearing your item as a hat!"));
        return true;
    }
}
