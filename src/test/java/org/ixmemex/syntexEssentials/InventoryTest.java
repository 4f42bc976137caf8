/*
 * Checks the commands that open inventories, through the console's report of each opened view and
 * the open= part of a player's info line. Both players are ops, so permissions never interfere.
 */
package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alice and Bob are ops. */
class InventoryTest extends PluginTest {

    @BeforeEach
    void join() {
        run("join Alice", "op Alice", "join Bob", "op Bob");
    }

    @Test
    void anvilOpensAnAnvil() {
        assertEquals(List.of("[Alice] opens ANVIL \"Anvil\""), run("Alice /anvil"));
    }

    @Test
    void workbenchOpensACraftingGrid() {
        assertEquals(List.of("[Alice] opens a crafting table"), run("Alice /workbench"));
    }

    @Test
    void enderchestOpensOwnOrAnothersEnderChest() {
        // A stone in slot 4 of Bob's ender chest tells his chest apart from Alice's empty one,
        // which shows as {}.
        server.getPlayerExact("Bob").getEnderChest().setItem(4, new ItemStack(Material.STONE));
        assertEquals(List.of("[Alice] opens ENDER_CHEST \"Ender Chest\""), run("Alice /enderchest"));
        assertInfo("Alice", "open=ENDER_CHEST,\"Ender Chest\",{}");
        assertEquals(List.of("[Alice] opens ENDER_CHEST \"Ender Chest\"", "[Alice] [Essentials] Opening enderchest of Bob!"),
                run("Alice /enderchest Bob"));
        assertInfo("Alice", "open=ENDER_CHEST,\"Ender Chest\",{4=STONE}");
    }

    @Test
    void invseeOpensAnothersInventoryButNotYourOwn() {
        // Bob's own head, added to slot 0, marks his inventory so the view Alice opens can be
        // checked.
        run("Bob /skull");
        assertEquals(List.of("[Alice] opens PLAYER \"Inventory\"", "[Alice] [Essentials] Viewing inventory of Bob!"),
                run("Alice /invsee Bob"));
        assertInfo("Alice", "open=PLAYER,\"Inventory\",{0=PLAYER_HEAD(owner=Bob)}");
        // Naming yourself is refused with one message, and no view is opened.
        assertEquals(List.of("[Alice] [Essentials] You can't view your own inventory!"), run("Alice /invsee Alice"));
    }
}
