// Stand-in for Minecraft, written for this project: a loot table is its pools, each rolled in turn.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/**
 * Pools are rolled in order, and the table applies no functions of its own. Minecraft tables may.
 */
public final class LootTable {
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public List<LootPool> getPools() {
        return this.pools;
    }

    public void getRandomItems(RandomSource random, Consumer<ItemStack> output) {
        this.pools.forEach(pool -> pool.addRandomItems(random, output));
    }

    public static final class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder pool(LootPool pool) {
            this.pools.add(pool);
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(this.pools));
        }
    }
}
