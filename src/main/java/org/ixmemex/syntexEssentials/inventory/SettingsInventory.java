package org.ixmemex.syntexEssentials.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holds the settings menu, so that SettingsListener can tell it from every other inventory.
 */
public class SettingsInventory implements InventoryHolder {

    /**
     * This is null until set. The holder exists before the inventory that is created with it.
     */
    private Inventory inventory;

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
