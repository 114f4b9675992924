// Stand-in for Minecraft, written for this project: a loot entry giving one item, with its weight.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * This stub keeps only the item and the weight. Minecraft entries also carry quality, conditions
 * and functions.
 */
public final class LootItem {
    private final Item item;
    private final int weight;

    private LootItem(Item item, int weight) {
        this.item = item;
        this.weight = weight;
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public Item getItem() {
        return this.item;
    }

    public int getWeight() {
        return this.weight;
    }

    public static final class Builder {
        private final Item item;
        private int weight = 1;

        private Builder(Item item) {
            this.item = item;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public LootItem build() {
            return new LootItem(this.item, this.weight);
        }
    }
}
