/*
 * Resets the damage of the item in the calling player's main hand to zero, after the player and
 * permission checks. The player is told whether the item could be repaired.
 */
package org.ixmemex.syntexEssentials.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class RepairCommand implements CommandExecutor {
    private final String prefix;

    public RepairCommand(SyntexEssentials plugin) {
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }

        if (!player.hasPermission("syntex.repair")) {
            player.sendMessage(prefix + ChatUtils.color("&cYou don't have permission to do this!"));
            return true;
        }

        ItemStack hand = player.getInventory().getItemInMainHand();
        // An empty main hand shows up as an AIR stack, so it gets its own message instead of the
        // repair attempt.
        if (hand.getType() == Material.AIR) {
            player.sendMessage(prefix + ChatUtils.color("&cYou must hold an item!"));
            return true;
        }

        // Only meta that implements Damageable carries a damage value; items without durability
        // fall through to the "cannot be repaired" branch.
        ItemMeta meta = hand.getItemMeta();
        if (meta instanceof Damageable damageable) {
            damageable.setDamage(0);
            // Writes the edited meta back onto the held stack so the reset damage takes effect on
            // the item itself.
            hand.setItemMeta(damageable);
            player.sendMessage(prefix + ChatUtils.color("&7Item repaired!"));
        } else {
            player.sendMessage(prefix + ChatUtils.color("&cThis item cannot be repaired!"));
        }

        return true;
    }
}
