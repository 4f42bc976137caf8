/*
 * Checks the answers that commands share rather than each command's own work: refusal without
 * permission, not-found for unknown names, usage lines for missing arguments, and the console's
 * refusals. Each loop passes the command as the assertion message, so a failure names the command
 * that broke.
 */
package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The answers that every command shares; Alice is an op, Bob is not. */
class CommandRulesTest extends PluginTest {

    @BeforeEach
    void join() {
        // Ops hold every permission, so Alice gets past each permission check, while Bob, who is
        // not an op, is expected to fail the first one.
        run("join Alice", "op Alice", "join Bob");
    }

    @Test
    void aPlayerWithoutPermissionIsRefused() {
        for (String command : List.of("gm 1", "fly", "msg Alice hi", "r hi", "msgspy", "broadcast hi", "anvil",
                "workbench", "enderchest", "heal", "feed", "speed 2", "vanish", "invsee Alice", "sudo Alice fly",
                "tp Alice", "tpa Alice", "spawn", "setspawn", "back", "top", "ping", "list", "skull", "hat",
                "repair", "ci")) {
            // The expected list holds a single line, so the refusal must be the only output,
            // printed to Bob with the colour codes stripped by run.
            assertEquals(List.of("[Bob] [Essentials] You don't have permission to do this!"), run("Bob /" + command), command);
        }
    }

    @Test
    void anUnknownPlayerIsNotFound() {
        for (String command : List.of("gm 1 Nobody", "fly Nobody", "msg Nobody hi", "enderchest Nobody", "heal Nobody",
                "feed Nobody", "speed 2 Nobody", "invsee Nobody", "sudo Nobody fly", "tp Nobody", "tp Alice Nobody",
                "tpa Nobody", "ping Nobody", "skull Nobody", "ci Nobody")) {
            // Pairs such as tp Alice Nobody show that a second name is looked up as well as the
            // first.
            assertEquals(List.of("[Alice] [Essentials] Player not found!"), run("Alice /" + command), command);
        }
    }

    @Test
    void missingArgumentsGetTheUsage() {
        // One run call gathers the output of every line in order, so each command here must print
        // exactly one usage line.
        assertEquals(List.of("[Alice] [Essentials] Usage: /gm <mode> [player]",
                "[Alice] [Essentials] Usage: /msg <player> <message>",
                "[Alice] [Essentials] Usage: /r <message>",
                "[Alice] [Essentials] Usage: /broadcast <message>",
                "[Alice] [Essentials] Usage: /speed <1-10> [player]",
                "[Alice] [Essentials] Usage: /invsee <player>",
                "[Alice] [Essentials] Usage: /sudo <player> <command>",
                "[Alice] [Essentials] Usage: /tpa <player>"),
                run("Alice /gm", "Alice /msg Bob", "Alice /r", "Alice /broadcast", "Alice /speed", "Alice /invsee",
                        "Alice /sudo Bob", "Alice /tpa"));
    }

    @Test
    void theConsoleIsRefusedPlayerOnlyCommandsAndMustNameAPlayer() {
        for (String command : List.of("msg Alice hi", "r hi", "msgspy", "settings", "anvil", "workbench", "enderchest",
                "vanish", "invsee Alice", "tpa Alice", "tpaccept", "tpdeny", "spawn", "setspawn", "back", "top", "skull",
                "hat", "repair")) {
            assertEquals(List.of("[console] [Essentials] Only players can use this command!"), run("/" + command), command);
        }
        // These commands can act on another player, so from the console they ask for a name
        // instead of refusing outright.
        for (String command : List.of("gm 1", "fly", "heal", "feed", "speed 2", "ping", "ci")) {
            assertEquals(List.of("[console] [Essentials] You must specify a player!"), run("/" + command), command);
        }
    }
}
