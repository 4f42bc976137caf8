/*
 * Turns clicks in the settings menu into toggles of a player's message preferences in
 * MessageManager. The menu is recognised by its inventory holder being a SettingsInventory, and
 * each button by its colored display name. After a toggle the player is told the new state, and
 * SettingsCommand reopens the menu so its items reflect the change.
 */
package org.ixmemex.syntexEssentials.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.ixmemex.syntexEssentials.SyntexEssentials;
import org.ixmemex.syntexEssentials.commands.SettingsCommand;
import org.ixmemex.syntexEssentials.inventory.SettingsInventory;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.utils.ChatUtils;

public class SettingsListener implements Listener {

    private final MessageManager messageManager;
    private final SettingsCommand settingsCommand;
    private final String prefix;
    private final String primary;

    public SettingsListener(SyntexEssentials plugin, MessageManager messageManager, SettingsCommand settingsCommand) {
        this.messageManager = messageManager;
        this.settingsCommand = settingsCommand;
        this.prefix = ChatUtils.color(plugin.getConfig().getString("prefix"));
        this.primary = plugin.getConfig().getString("primary-color");
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;
        if (!(event.getInventory().getHolder() instanceof SettingsInventory)) return;
        // Cancelling before any item check stops every click in the menu, empty slots included,
        // from moving items in or out.
        event.setCancelled(true);

        ItemStack clicked = event.getCurrentItem();
        if (clicked == null || clicked.getItemMeta() == null) return;
        ItemMeta meta = clicked.getItemMeta();
        String name = meta.getDisplayName();

        // A button matches only when its display name equals the colored primary value plus the
        // label, so menu items must be named from the same primary-color value.
        if (name.equals(ChatUtils.color(primary + "Private Messages"))) {
            boolean disabled = messageManager.hasMessagesDisabled(player);
            messageManager.setMessagesDisabled(player, !disabled);
            // The message reports the new state. For example, when disabled is false, the setting
            // becomes true and the text reads "disabled" in red.
            player.sendMessage(prefix + ChatUtils.color("&7Private messages " + (!disabled ? "&cdisabled" : "&aenabled") + "&7!"));
            settingsCommand.openSettingsUI(player);
        } else if (name.equals(ChatUtils.color(primary + "Broadcast Sound"))) {
            boolean disabled = messageManager.hasBroadcastSoundDisabled(player);
            messageManager.setBroadcastSoundDisabled(player, !disabled);
            player.sendMessage(prefix + ChatUtils.color("&7Broadcast sound " + (!disabled ? "&cdisabled" : "&aenabled") + "&7!"));
            settingsCommand.openSettingsUI(player);
        }
    }
}
