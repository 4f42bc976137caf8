/*
 * Checks private messages, replies, message spying, broadcasts and the settings menu, where slot
 * 11 toggles private messages and slot 15 the broadcast sound. Output comes back in order: the
 * sender's line, then the recipient's, then any spy copies.
 */
package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alice, Bob and Carol are ops. */
class MessagingTest extends PluginTest {

    @BeforeEach
    void join() {
        run("join Alice", "op Alice", "join Bob", "op Bob", "join Carol", "op Carol");
    }

    @Test
    void msgDeliversToTheTargetAndCopiesToSpies() {
        run("Carol /msgspy");
        // Carol turned spying on above, so she gets a third line that shows both names.
        assertEquals(List.of("[Alice] [Essentials] [You → Bob] hello there",
                "[Bob] [Essentials] [Alice → You] hello there",
                "[Carol] [SPY] [Alice → Bob] hello there"), run("Alice /msg Bob hello there"));
    }

    @Test
    void msgIsRefusedToYourselfAndToAPlayerWithMessagesOff() {
        assertEquals(List.of("[Alice] [Essentials] You can't message yourself!"), run("Alice /msg Alice hi"));
        // Clicking slot 11 turns Bob's messages off, and the refused message does not make Alice
        // his reply partner, so his /r then finds no one.
        run("Bob /settings", "click Bob 11");
        assertEquals(List.of("[Alice] [Essentials] This player has messages disabled!"), run("Alice /msg Bob hi"));
        assertEquals(List.of("[Bob] [Essentials] No one to reply to!"), run("Bob /r hi"));
    }

    @Test
    void spyCopySkipsSenderAndTarget() {
        // Both spies are part of the conversation, so neither gets a copy on top of their own
        // line.
        run("Alice /msgspy", "Bob /msgspy");
        assertEquals(List.of("[Alice] [Essentials] [You → Bob] hi", "[Bob] [Essentials] [Alice → You] hi"), run("Alice /msg Bob hi"));
    }

    @Test
    void replyAnswersTheLastPartner() {
        // The reply partner is whoever messaged last in either direction: Alice last heard from
        // Carol, while Bob's last partner stays Alice.
        run("Alice /msg Bob hi", "Carol /msg Alice hey");
        assertEquals(List.of("[Alice] [Essentials] [You → Carol] yo", "[Carol] [Essentials] [Alice → You] yo"), run("Alice /r yo"));
        assertEquals(List.of("[Bob] [Essentials] [You → Alice] back", "[Alice] [Essentials] [Bob → You] back"), run("Bob /r back"));
    }

    @Test
    void replyNeedsAPartnerWhoIsOnline() {
        assertEquals(List.of("[Alice] [Essentials] No one to reply to!"), run("Alice /r hi"));
        // Once Bob goes offline, Alice's /r has no one to answer.
        run("Alice /msg Bob hi", "quit Bob");
        assertEquals(List.of("[Alice] [Essentials] No one to reply to!"), run("Alice /r hi"));
    }

    @Test
    void msgSpyTogglesSeeingCopies() {
        assertEquals(List.of("[Carol] [Essentials] Message spy has been enabled!"), run("Carol /msgspy"));
        assertEquals("[Carol] [SPY] [Alice → Bob] hi", run("Alice /msg Bob hi").get(2));
        assertEquals(List.of("[Carol] [Essentials] Message spy has been disabled!"), run("Carol /msgspy"));
        // With spying off, only the sender's and the recipient's lines remain.
        assertEquals(2, run("Alice /msg Bob hi").size());
    }

    @Test
    void broadcastReachesAllWithSoundUnlessTurnedOff() {
        run("Bob /settings", "click Bob 15");
        // Bob turned his sound off with slot 15, so he and the console get the text without a
        // sound line.
        assertEquals(List.of("[Alice] [Broadcast] hi all", "[Alice] sound ENTITY_PLAYER_LEVELUP",
                "[Bob] [Broadcast] hi all",
                "[Carol] [Broadcast] hi all", "[Carol] sound ENTITY_PLAYER_LEVELUP",
                "[console] [Broadcast] hi all"), run("/broadcast hi all"));
    }

    @Test
    void settingsClickFlipsAToggleSaysSoAndReopensTheMenu() {
        assertEquals(List.of("[Alice] opens CHEST \"Settings\""), run("Alice /settings"));
        assertInfo("Alice", "11=GREEN_DYE(name=Private Messages)", "15=GREEN_DYE(name=Broadcast Sound)");
        // A click prints the new state, reopens the menu and cancels the click, in that order.
        assertEquals(List.of("[Alice] [Essentials] Broadcast sound disabled!", "[Alice] opens CHEST \"Settings\"",
                "[Alice] click cancelled"), run("click Alice 15"));
        assertInfo("Alice", "11=GREEN_DYE", "15=RED_DYE(name=Broadcast Sound)(lore=[Status: Disabled, Click to enable])");
        assertEquals("[Alice] [Essentials] Broadcast sound enabled!", run("click Alice 15").get(0));
        assertInfo("Alice", "15=GREEN_DYE");
    }

    @Test
    void onlyClicksInTheSettingsMenuAreCancelled() {
        run("Alice /settings");
        assertEquals(List.of("[Alice] click cancelled"), run("click Alice 0"));
        run("Alice /workbench");
        // Clicks in another inventory, here the crafting grid, are left alone and print nothing.
        assertEquals(List.of(), run("click Alice 0"));
    }
}
