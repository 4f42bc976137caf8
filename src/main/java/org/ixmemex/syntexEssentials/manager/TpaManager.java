/*
 * Tracks one pending teleport request per receiving player, keyed by the receiver's UUID, with the
 * time it was sent. A new request to the same receiver replaces the older one. hasRequest enforces
 * the expiry and deletes stale entries, while getRequester does not check time, so callers call
 * hasRequest first.
 */
package org.ixmemex.syntexEssentials.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class TpaManager {

    private final Map<UUID, UUID> requests = new HashMap<>();
    private final Map<UUID, Long> requestTimes = new HashMap<>();
    /**
     * The check is strictly greater-than, so a request is valid at exactly 30000 ms and expires at
     * 30001 ms.
     */
    private static final long EXPIRY_MS = 30_000L;

    public void sendRequest(Player from, Player to) {
        requests.put(to.getUniqueId(), from.getUniqueId());
        requestTimes.put(to.getUniqueId(), System.currentTimeMillis());
    }

    public boolean hasRequest(Player to) {
        UUID uuid = to.getUniqueId();
        if (!requests.containsKey(uuid)) return false;
        // Both maps are written together, so the time is present whenever the request is.
        if (System.currentTimeMillis() - requestTimes.get(uuid) > EXPIRY_MS) {
            requests.remove(uuid);
            requestTimes.remove(uuid);
            return false;
        }
        return true;
    }

    public UUID getRequester(Player to) {
        return requests.get(to.getUniqueId());
    }

    public void removeRequest(Player to) {
        requests.remove(to.getUniqueId());
        requestTimes.remove(to.getUniqueId());
    }

    public void removePlayer(Player player) {
        UUID uuid = player.getUniqueId();
        // Only requests sent to this player are removed; requests this player sent to others
        // remain.
        requests.remove(uuid);
        requestTimes.remove(uuid);
    }
}
