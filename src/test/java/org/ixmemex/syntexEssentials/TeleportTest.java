/*
 * Checks the plugin's teleport commands (/tp, /tpa with /tpaccept and /tpdeny, /spawn with
 * /setspawn, /back and /top). Each test feeds lines to run and compares the chat lines that come
 * back, each starting with its recipient in brackets. Positions are checked with assertInfo
 * against text in the location=world,x,y,z form that Location's toString yields. join runs before
 * every test, so each test starts from the same two online ops. The spawn test also reads the
 * plugin's config.yml under folder and calls restart, to show the spawn is read back from the
 * file.
 */
package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alice and Bob are ops; both stand at 0 65 0. */
class TeleportTest extends PluginTest {

    @BeforeEach
    void join() {
        run("join Alice", "op Alice", "join Bob", "op Bob");
    }

    @Test
    void tpGoesToAPlayerMovesAPlayerOrGoesToCoordinates() {
        assertEquals(List.of("[Bob] [Essentials] Teleported to 5.0 70.0 -5.0!"), run("Bob /tp 5 70 -5"));
        // Bob is already at 5 70 -5 from the line above, which is why Alice's expected location is
        // 5.0,70.0,-5.0.
        assertEquals(List.of("[Alice] [Essentials] Teleported to Bob!"), run("Alice /tp Bob"));
        assertInfo("Alice", "location=world,5.0,70.0,-5.0");
        // Alice moves away from Bob first so the two-player form can be told apart: Bob must land
        // on her new spot 1 2 3, not stay at 5 70 -5.
        run("Alice /tp 1 2 3");
        assertEquals(List.of("[console] [Essentials] Teleported Bob to Alice!", "[Bob] [Essentials] You were teleported to Alice!"),
                run("/tp Bob Alice"));
        assertInfo("Bob", "location=world,1.0,2.0,3.0");
    }

    @Test
    void tpRefusesBadCoordinatesAndFormsTheConsoleCannotUse() {
        String usage = "[Alice] [Essentials] Usage: /tp <player> or /tp <player> <player> or /tp <x> <y> <z>";
        // A relative "~" coordinate is refused rather than read as relative, and both no arguments
        // and four arguments fall through to the usage line.
        assertEquals(List.of("[Alice] [Essentials] Invalid coordinates!", usage, usage),
                run("Alice /tp ~ 70 1", "Alice /tp", "Alice /tp 1 2 3 4"));
        assertEquals(List.of("[console] [Essentials] You must specify coordinates from console!",
                "[console] [Essentials] You must specify a player for coordinate teleport from console!"),
                run("/tp Alice", "/tp 1 2 3"));
        // None of the refused lines may have moved Alice from where every test starts.
        assertInfo("Alice", "location=world,0.0,65.0,0.0");
    }

    @Test
    void tpaAsksThePlayer() {
        assertEquals(List.of("[Alice] [Essentials] Teleport request sent to Bob!",
                "[Bob] [Essentials] Alice wants to teleport to you! Use /tpaccept or /tpdeny!"), run("Alice /tpa Bob"));
        assertEquals(List.of("[Alice] [Essentials] You can't send a request to yourself!"), run("Alice /tpa Alice"));
    }

    @Test
    void tpacceptBringsTheRequesterOnce() {
        // Bob moves to 7 65 7 first so that Alice's arrival can be told apart from her starting
        // spot, where Bob also began.
        run("Bob /tp 7 65 7", "Alice /tpa Bob");
        assertEquals(List.of("[Bob] [Essentials] Teleport request from Alice accepted!",
                "[Alice] [Essentials] Your teleport request was accepted by Bob!"), run("Bob /tpaccept"));
        // The requester is the one moved, to the accepter's position.
        assertInfo("Alice", "location=world,7.0,65.0,7.0");
        // The accepted request is used up, so a second accept finds nothing.
        assertEquals(List.of("[Bob] [Essentials] You have no pending teleport requests!"), run("Bob /tpaccept"));
    }

    @Test
    void tpdenyRefusesTheRequestOnce() {
        run("Alice /tpa Bob");
        assertEquals(List.of("[Bob] [Essentials] Teleport request denied!",
                "[Alice] [Essentials] Your teleport request was denied by Bob!"), run("Bob /tpdeny"));
        assertEquals(List.of("[Bob] [Essentials] You have no pending teleport requests!"), run("Bob /tpdeny"));
        // A denial leaves the requester where she was.
        assertInfo("Alice", "location=world,0.0,65.0,0.0");
    }

    @Test
    void aRequesterWhoLeftIsNotBroughtOrTold() {
        run("Alice /tpa Bob", "quit Alice");
        assertEquals(List.of("[Bob] [Essentials] The player is no longer online!"), run("Bob /tpaccept"));
        run("join Alice", "op Alice", "Alice /tpa Bob", "quit Alice");
        // With the requester gone, the denial still answers Bob but nothing goes to Alice, so only
        // one line comes back.
        assertEquals(List.of("[Bob] [Essentials] Teleport request denied!"), run("Bob /tpdeny"));
    }

    @Test
    void spawnTakesThePlayerToTheStoredSpawn() {
        assertEquals(List.of("[Alice] [Essentials] No spawn has been set!"), run("Alice /spawn"));
        // The spawn is taken from Bob's position and then used for Alice, so it is one spawn for
        // everyone, not one per player.
        run("Bob /tp 10 70 10", "Bob /setspawn");
        assertEquals(List.of("[Alice] [Essentials] Teleported to spawn!"), run("Alice /spawn"));
        assertInfo("Alice", "location=world,10.0,70.0,10.0");
    }

    @Test
    void setspawnStoresTheSpawnAcrossARestart() throws Exception {
        // subList(1, 2) keeps only the second output line, the /setspawn reply, dropping the line
        // that the /tp produced.
        assertEquals(List.of("[Alice] [Essentials] Spawn has been set!"), run("Alice /tp 10 70 -3", "Alice /setspawn").subList(1, 2));
        assertTrue(Files.readString(folder.toPath().resolve("plugins/SyntexEssentials/config.yml")).contains("spawn:"));
        restart();
        // Carol joins only after the restart, so the spawn she is sent to can only have come from
        // the saved config.
        run("join Carol", "op Carol", "Carol /spawn");
        assertInfo("Carol", "location=world,10.0,70.0,-3.0");
    }

    @Test
    void backReturnsToWhereYouStoodBeforeTheLastTeleportOrDied() {
        assertEquals(List.of("[Alice] [Essentials] No previous location found!"), run("Alice /back"));
        // Alice stands at 10 70 10 and then teleports to Bob at 0 65 0, so /back must return her
        // to 10 70 10, the spot before the last teleport.
        run("Alice /tp 10 70 10", "Alice /tp Bob");
        assertEquals(List.of("[Alice] [Essentials] Teleported to your last location!"), run("Alice /back"));
        assertInfo("Alice", "location=world,10.0,70.0,10.0");
        // After dying at 0 100 0, /back brings Alice to where she died rather than to an earlier
        // teleport point.
        run("Alice /tp 0 100 0", "die Alice", "Alice /back");
        assertInfo("Alice", "location=world,0.0,100.0,0.0");
    }

    @Test
    void topStandsThePlayerOnTheHighestBlock() {
        // The block line marks column x 10, z 10 as topped at y 80; Alice at 10.5, 10.5 stands in
        // that column because block coordinates are floored.
        run("block 10 80 10", "Alice /tp 10.5 20 10.5");
        assertEquals(List.of("[Alice] [Essentials] Teleported to the top!"), run("Alice /top"));
        // She lands one above the block, 80 + 1 = 81, keeping her exact x and z of 10.5.
        assertInfo("Alice", "location=world,10.5,81.0,10.5");
        run("Alice /tp 3 200 3", "Alice /top");
        // In a column with no block placed she ends at 65, the height everyone starts at, even
        // coming down from 200, so /top can move a player down as well as up.
        assertInfo("Alice", "location=world,3.0,65.0,3.0");
    }
}
