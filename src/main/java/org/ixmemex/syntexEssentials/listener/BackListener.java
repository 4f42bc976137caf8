/*
 * Feeds BackManager the spot a player may want to return to: the starting point of every teleport
 * and the place of each death.
 */
package org.ixmemex.syntexEssentials.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.ixmemex.syntexEssentials.manager.BackManager;

public class BackListener implements Listener {
    private final BackManager backManager;

    public BackListener(BackManager backManager) {
        this.backManager = backManager;
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        // getFrom is the position before the move, not the destination.
        backManager.setLastLocation(event.getPlayer(), event.getFrom());
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        backManager.setLastLocation(event.getEntity(), event.getEntity().getLocation());
    }
}
