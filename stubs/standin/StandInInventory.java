// Stand-in for a server's inventories: they hold what is put in them.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements Inventory {

    final InventoryType type;
    final String title;
    private final InventoryHolder holder;
    private final ItemStack[] slots;

    StandInInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = 0;
            while (free < slots.length && slots[free] != null) free++;
            // Each item takes the first empty slot whole; unlike Bukkit, it never tops up a
            // matching stack already held.
            if (free < slots.length) slots[free] = items[i];
            else left.put(i, items[i]);
        }
        return left;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }

    /** The filled slots, as slot=item. */
    String items() {
        Map<Integer, ItemStack> filled = new LinkedHashMap<>();
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) filled.put(i, slots[i]);
        return filled.toString();
    }

    @Override
    public String toString() {
        return type + ",\"" + title + "\"," + items();
    }

    /** A player's own inventory, with a main hand and a helmet beside its slots. */
    static class OfPlayer extends StandInInventory implements PlayerInventory {

        /**
         * Main hand and helmet sit outside the 36 slots, so getItem, setItem and addItem never
         * reach them; in Bukkit they are slots of this same inventory.
         */
        private ItemStack mainHand = new ItemStack(Material.AIR);
        private ItemStack helmet;

        OfPlayer(InventoryHolder holder) {
            super(holder, InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), "Inventory");
        }

        @Override
        public ItemStack getItemInMainHand() {
            return mainHand;
        }

        @Override
        public void setItemInMainHand(ItemStack item) {
            this.mainHand = item == null ? new ItemStack(Material.AIR) : item;
        }

        @Override
        public ItemStack getHelmet() {
            return helmet;
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            this.helmet = helmet;
        }

        @Override
        public void clear() {
            super.clear();
            mainHand = new ItemStack(Material.AIR);
            helmet = null;
        }
    }
}
