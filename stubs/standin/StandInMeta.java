// Stand-in for a server's item meta: what the plugin puts in, shown by the console's info line.
package standin;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInMeta implements ItemMeta {

    private String displayName = "";
    private List<String> lore;

    /** New meta for an item: a head's can hold an owner, an item with durability's a damage. */
    public static ItemMeta of(Material type) {
        if (type == Material.PLAYER_HEAD) return new Skull();
        // Only items with durability get a Damageable meta here, and a head's meta never does,
        // whereas in CraftBukkit every item meta implements Damageable.
        return type.getMaxDurability() > 0 ? new Damaged() : new StandInMeta();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name == null ? "" : name;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public StandInMeta clone() {
        try {
            return (StandInMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return (displayName.isEmpty() ? "" : "(name=" + displayName + ")") + (lore == null ? "" : "(lore=" + lore + ")");
    }

    static class Damaged extends StandInMeta implements Damageable {

        private int damage;

        @Override
        public void setDamage(int damage) {
            this.damage = damage;
        }

        @Override
        public String toString() {
            return "(damage=" + damage + ")" + super.toString();
        }
    }

    static class Skull extends StandInMeta implements SkullMeta {

        private OfflinePlayer owner;

        @Override
        public OfflinePlayer getOwningPlayer() {
            return owner;
        }

        @Override
        public boolean setOwningPlayer(OfflinePlayer owner) {
            this.owner = owner;
            return true;
        }

        @Override
        public String toString() {
            return (owner == null ? "" : "(owner=" + owner.getName() + ")") + super.toString();
        }
    }
}
