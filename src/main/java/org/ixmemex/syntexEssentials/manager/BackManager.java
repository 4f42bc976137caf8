package org.ixmemex.syntexEssentials.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Holds each player's last location in memory, keyed by UUID; nothing survives a restart.
 */
public class BackManager {

    /**
     * There is one entry per player, and a new location replaces the old one. getLastLocation
     * gives null when nothing is stored or after removePlayer.
     */
    private final Map<UUID, Location> lastLocations = new HashMap<>();

    public Location getLastLocation(Player player) {
        return lastLocations.get(player.getUniqueId());
    }

    public void setLastLocation(Player player, Location location) {
        lastLocations.put(player.getUniqueId(), location);
    }

    public void removePlayer(Player player) {
        lastLocations.remove(player.getUniqueId());
    }
}
