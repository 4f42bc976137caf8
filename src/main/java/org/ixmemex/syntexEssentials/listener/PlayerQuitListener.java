/*
 * Passes a leaving player to the removePlayer method of the back, message and teleport-request
 * managers, the same instances the commands and listeners share. Their per-player data is dropped
 * at quit.
 */
package org.ixmemex.syntexEssentials.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.ixmemex.syntexEssentials.manager.BackManager;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.manager.TpaManager;

public class PlayerQuitListener implements Listener {

    private final BackManager backManager;
    private final MessageManager messageManager;
    private final TpaManager tpaManager;

    public PlayerQuitListener(BackManager backManager, MessageManager messageManager, TpaManager tpaManager) {
        this.backManager = backManager;
        this.messageManager = messageManager;
        this.tpaManager = tpaManager;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        backManager.removePlayer(event.getPlayer());
        messageManager.removePlayer(event.getPlayer());
        tpaManager.removePlayer(event.getPlayer());
    }
}
