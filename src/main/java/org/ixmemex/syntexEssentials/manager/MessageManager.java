/*
 * Keeps per-player messaging preferences in memory, keyed by UUID: whether private messages are
 * blocked, whether spying is on, whether broadcast sounds are muted, and who a reply should go to.
 * Each on/off preference is stored as membership in its own set, and each setter adds or removes
 * the UUID. removePlayer clears every store for one UUID.
 */
package org.ixmemex.syntexEssentials.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MessageManager {

    private final Set<UUID> messagesDisabled = new HashSet<>();
    private final Set<UUID> spyEnabled = new HashSet<>();
    private final Set<UUID> broadcastSoundDisabled = new HashSet<>();
    /**
     * Maps a player's UUID to the UUID of their reply target, resolved to a Player only when read.
     */
    private final Map<UUID, UUID> lastReply = new HashMap<>();

    public boolean hasMessagesDisabled(Player player) {
        return messagesDisabled.contains(player.getUniqueId());
    }

    public void setMessagesDisabled(Player player, boolean disabled) {
        // A UUID absent from the set means messages are allowed, so new players start with
        // messages enabled.
        if (disabled) {
            messagesDisabled.add(player.getUniqueId());
        } else {
            messagesDisabled.remove(player.getUniqueId());
        }
    }

    public boolean hasSpyEnabled(Player player) {
        return spyEnabled.contains(player.getUniqueId());
    }

    public void setSpyEnabled(Player player, boolean enabled) {
        if (enabled) {
            spyEnabled.add(player.getUniqueId());
        } else {
            spyEnabled.remove(player.getUniqueId());
        }
    }

    public boolean hasBroadcastSoundDisabled(Player player) {
        return broadcastSoundDisabled.contains(player.getUniqueId());
    }

    public void setBroadcastSoundDisabled(Player player, boolean disabled) {
        if (disabled) {
            broadcastSoundDisabled.add(player.getUniqueId());
        } else {
            broadcastSoundDisabled.remove(player.getUniqueId());
        }
    }

    public Player getLastReply(Player player) {
        UUID targetUUID = lastReply.get(player.getUniqueId());
        if (targetUUID == null) return null;
        // Bukkit.getPlayer returns null for an offline UUID, so callers get null both when no
        // target is recorded and when the target has left.
        return Bukkit.getPlayer(targetUUID);
    }

    public void setLastReply(Player player, Player target) {
        // Overwrites any earlier target, so each player holds one reply target at a time.
        lastReply.put(player.getUniqueId(), target.getUniqueId());
    }

    /**
     * Entries where this player is someone else's reply target stay in lastReply.
     */
    public void removePlayer(Player player) {
        UUID uuid = player.getUniqueId();
        messagesDisabled.remove(uuid);
        spyEnabled.remove(uuid);
        broadcastSoundDisabled.remove(uuid);
        lastReply.remove(uuid);
    }
}
