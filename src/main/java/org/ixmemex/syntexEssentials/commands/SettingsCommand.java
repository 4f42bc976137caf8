/*
 * Opens a personal settings menu for a player. The menu is a 27-slot inventory owned by a
 * SettingsInventory holder. It holds two dye items showing whether private messages and broadcast
 * sound are enabled for that player in MessageManager. Both items are rebuilt from the current
 * flags each time the menu opens, so they show the state at that moment. This class only builds
 * and shows the menu; it reacts to no clicks itself.
 */
package org.ixmemex.syntexEssentials.commands;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.inventory.SettingsInventory;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class SettingsCommand implements CommandExecutor {
    private final SyntexEssentials plugin;
    private final MessageManager messageManager;
    private final String prefix;
    private final String primary;

    public SettingsCommand(SyntexEssentials plugin, MessageManager messageManager) {
        this.plugin = plugin;
        this.messageManager = messageManager;
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No permission is checked, so any player may open the menu.
        if (sender instanceof Player player) {
            openSettingsUI(player);
        } else {
            sender.sendMessage(prefix + ChatUtils.color("&cOnly players can use this command!"));
            return true;
        }
        return true;
    }

    public void openSettingsUI(Player player) {
        // The holder must exist before the inventory so it can be passed as its owner, and
        // setInventory then links the holder back to that inventory.
        SettingsInventory holder = new SettingsInventory();
        // 27 slots give three rows of nine.
        Inventory inv = plugin.getServer().createInventory(holder, 27, ChatUtils.color(primary + "Settings"));
        holder.setInventory(inv);

        // Slot 11 is the third column and slot 15 the seventh column of the middle row.
        inv.setItem(11, buildMsgToggle(player));
        inv.setItem(15, buildSoundToggle(player));

        player.openInventory(inv);
    }

    private ItemStack buildMsgToggle(Player player) {
        boolean disabled = messageManager.hasMessagesDisabled(player);

        // Red dye marks a disabled setting and green an enabled one; the lore repeats the status
        // and names what a click would switch it to.
        ItemStack item = new ItemStack(disabled ? Material.RED_DYE : Material.GREEN_DYE);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatUtils.color(primary + "Private Messages"));
        meta.setLore(List.of(
                ChatUtils.color("&7Status: " + (disabled ? "&cDisabled" : "&aEnabled")),
                ChatUtils.color("&7Click to " + (disabled ? "&aenable" : "&cdisable"))
        ));

        item.setItemMeta(meta);
        return item;
    }

    private ItemStack buildSoundToggle(Player player) {
        // Same layout as the message toggle, but driven by the broadcast-sound flag.
        boolean disabled = messageManager.hasBroadcastSoundDisabled(player);

        ItemStack item = new ItemStack(disabled ? Material.RED_DYE : Material.GREEN_DYE);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatUtils.color(primary + "Broadcast Sound"));
        meta.setLore(List.of(
                ChatUtils.color("&7Status: " + (disabled ? "&cDisabled" : "&aEnabled")),
                ChatUtils.color("&7Click to " + (disabled ? "&aenable" : "&cdisable"))
        ));

        item.setItemMeta(meta);
        return item;
    }
}
