/*
 * Checks the commands that act on one player: game mode, flight, heal, feed, speed, vanish, sudo,
 * ping, list, skull, hat, repair and clearing the inventory. Alice is an op and Bob is not, so
 * most tests act on Bob from the console or from Alice. When a command targets someone else, the
 * target's line is printed before the sender's.
 */
package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alice is an op, Bob is not. */
class PlayerCommandsTest extends PluginTest {

    @BeforeEach
    void join() {
        // The number after Bob's name sets the ping that the ping test later reads as 120 ms,
        // while Alice, who joined without one, shows 0 ms.
        run("join Alice", "op Alice", "join Bob 120");
    }

    @Test
    void gamemodeSetsOwnOrOthersMode() {
        // Mode 1 maps to creative, while 7 matches no case in parseMode and gets Invalid game
        // mode.
        assertEquals(List.of("[Alice] [Essentials] Your game mode has been set to creative!"), run("Alice /gm 1"));
        assertEquals(List.of("[Bob] [Essentials] Your game mode has been set to spectator!",
                "[Alice] [Essentials] You set Bob's game mode to spectator!"), run("Alice /gm spectator Bob"));
        assertInfo("Alice", "gamemode=CREATIVE");
        assertInfo("Bob", "gamemode=SPECTATOR");
        assertEquals(List.of("[Alice] [Essentials] Invalid game mode!"), run("Alice /gm 7"));
    }

    @Test
    void flyTogglesOwnOrOthersFlight() {
        assertEquals(List.of("[Bob] [Essentials] Flight has been enabled!",
                "[console] [Essentials] Flight for Bob has been enabled!"), run("/fly Bob"));
        assertInfo("Bob", "allowflight=true");
        assertEquals(List.of("[Alice] [Essentials] Flight has been enabled!",
                "[Alice] [Essentials] Flight has been disabled!"), run("Alice /fly", "Alice /fly"));
        assertInfo("Alice", "allowflight=false");
        // Carol holds syntex.fly but not the others permission, so she is refused and Bob's flight
        // stays on.
        run("join Carol", "grant Carol syntex.fly");
        assertEquals(List.of("[Carol] [Essentials] You don't have permission to change others' flight!"), run("Carol /fly Bob"));
        assertInfo("Bob", "allowflight=true");
    }

    @Test
    void healRestoresHealthFoodAndSaturation() {
        // Five damage from 20 leaves Bob at 15 health, and heal then sets health, food and
        // saturation to 20.
        run("hurt Bob 5");
        assertEquals(List.of("[Bob] [Essentials] You have been healed!", "[console] [Essentials] You healed Bob!"), run("/heal Bob"));
        assertInfo("Bob", "health=20.0", "food=20", "saturation=20.0");
    }

    @Test
    void feedRestoresFoodOnly() {
        run("hurt Bob 5");
        assertEquals(List.of("[Bob] [Essentials] You have been fed!", "[console] [Essentials] You fed Bob!"), run("/feed Bob"));
        assertInfo("Bob", "health=15.0", "food=20", "saturation=20.0");
        run("join Carol", "grant Carol syntex.feed", "grant Carol syntex.feed.others");
        assertEquals(List.of("[Bob] [Essentials] You have been fed!", "[Carol] [Essentials] You fed Bob!"), run("Carol /feed Bob"));
    }

    @Test
    void speedSetsWalkSpeedOrFlySpeedWhileFlying() {
        // The level divided by 10 becomes the speed, so 3 gives a walk speed of 0.3, and the fly
        // speed keeps 0.1 because Alice is not flying.
        assertEquals(List.of("[Alice] [Essentials] Your speed has been set to 3!"), run("Alice /speed 3"));
        assertInfo("Alice", "walkspeed=0.3", "flyspeed=0.1");
        server.getPlayerExact("Bob").setFlying(true);
        // Bob is flying, so 10 sets his fly speed to 1.0 and his walk speed stays 0.2.
        assertEquals(List.of("[Bob] [Essentials] Your speed has been set to 10!",
                "[console] [Essentials] You set Bob's speed to 10!"), run("/speed 10 Bob"));
        assertInfo("Bob", "walkspeed=0.2", "flyspeed=1.0");
    }

    @Test
    void speedRefusesOutOfRangeAndNonNumbers() {
        assertEquals(List.of("[Alice] [Essentials] Speed must be between 1 and 10!",
                "[Alice] [Essentials] Speed must be between 1 and 10!",
                "[Alice] [Essentials] Invalid number!"), run("Alice /speed 0", "Alice /speed 11", "Alice /speed fast"));
        assertInfo("Alice", "walkspeed=0.2");
    }

    @Test
    void vanishHidesFromPlayersWithoutSeePermissionUntilToggledOff() {
        run("join Carol", "op Carol");
        assertEquals(List.of("[Alice] [Essentials] Vanish enabled!"), run("Alice /vanish"));
        // Only Bob, who lacks the see permission, loses sight of Alice, while Carol as an op still
        // sees her.
        assertInfo("Alice", "hiddenfrom=[Bob]");
        assertEquals(List.of("[Alice] [Essentials] Vanish disabled!"), run("Alice /vanish"));
        assertInfo("Alice", "hiddenfrom=[]");
    }

    @Test
    void sudoMakesAPlayerRunACommand() {
        assertEquals(List.of("[Alice] [Essentials] Flight has been enabled!",
                "[console] [Essentials] Made Alice run /fly!"), run("/sudo Alice /fly"));
        // The command runs under Bob's permissions, so he is refused heal, yet the console is
        // still told that it ran.
        assertEquals(List.of("[Bob] [Essentials] You don't have permission to do this!",
                "[console] [Essentials] Made Bob run /heal!"), run("/sudo Bob heal"));
    }

    @Test
    void pingShowsOwnOrOthersPingColouredByBand() {
        run("join Carol 79", "join Dave 150");
        assertEquals(List.of("[console] [Essentials] Ping of Bob: 120ms"), run("/ping Bob"));
        run("Alice /ping", "Alice /ping Carol", "Alice /ping Bob", "Alice /ping Dave");
        // These lines come from printed directly, so their colour codes stay and show the band: 0
        // and 79 ms share one code, 120 ms has another and 150 ms a third.
        List<String> bands = printed.subList(printed.size() - 4, printed.size());
        assertTrue(bands.get(0).endsWith("§a0ms") && bands.get(1).endsWith("§a79ms")
                && bands.get(2).endsWith("§e120ms") && bands.get(3).endsWith("§c150ms"), bands.toString());
    }

    @Test
    void listShowsOnlinePlayersWithCountAndMaximum() {
        // Two players are online out of a maximum of 20.
        assertEquals(List.of("[console] [Essentials] Online (2/20): Alice, Bob"), run("/list"));
    }

    @Test
    void skullGivesTheHeadOfANamedPlayerOrYourOwn() {
        assertEquals(List.of("[Alice] [Essentials] You received the head of Bob!"), run("Alice /skull Bob"));
        run("Alice /skull");
        // The head of Bob fills slot 0, and the later own head fills slot 1.
        assertInfo("Alice", "inventory={0=PLAYER_HEAD(owner=Bob), 1=PLAYER_HEAD(owner=Alice)}");
    }

    @Test
    void hatSwapsTheHeldItemWithTheHelmet() {
        // The first /hat puts the diamond helmet on Alice's head, and then she holds stone, so the
        // second swap leaves the helmet in her hand and the stone on her head.
        run("hold Alice DIAMOND_HELMET", "Alice /hat", "hold Alice STONE");
        assertEquals(List.of("[Alice] [Essentials] You are now wearing your item as a hat!"), run("Alice /hat"));
        assertInfo("Alice", "hand=DIAMOND_HELMET", "helmet=STONE");
        run("hold Alice AIR");
        assertEquals(List.of("[Alice] [Essentials] You must hold an item!"), run("Alice /hat"));
    }

    @Test
    void repairClearsDamageOfDamageableItemsOnly() {
        // The sword is held with 300 given after its name, and /repair leaves it at damage 0,
        // while stone has no damage to clear.
        run("hold Alice DIAMOND_SWORD 300");
        assertEquals(List.of("[Alice] [Essentials] Item repaired!"), run("Alice /repair"));
        assertInfo("Alice", "hand=DIAMOND_SWORD(damage=0)");
        assertEquals(List.of("[Alice] [Essentials] This item cannot be repaired!",
                "[Alice] [Essentials] You must hold an item!"), run("hold Alice STONE", "Alice /repair", "hold Alice AIR", "Alice /repair"));
    }

    @Test
    void clearInventoryEmptiesOwnOrOthersInventory() {
        run("hold Alice STONE", "Alice /skull");
        assertEquals(List.of("[Alice] [Essentials] Your inventory has been cleared!",
                "[console] [Essentials] You cleared Alice's inventory!"), run("/ci Alice"));
        // Both the held stone and the head from /skull are gone.
        assertInfo("Alice", "hand=AIR", "inventory={}");
    }
}
