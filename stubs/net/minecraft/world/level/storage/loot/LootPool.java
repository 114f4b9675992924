// Stand-in for Minecraft, written for this project: a pool rolls its count of times, each roll picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class LootPool {
    private final NumberProvider rolls;
    private final List<LootItem> entries;

    private LootPool(NumberProvider rolls, List<LootItem> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(RandomSource random, Consumer<ItemStack> output) {
        int total = this.entries.stream().mapToInt(LootItem::getWeight).sum();
        for (int roll = 0; roll < this.rolls.getInt(random) && total > 0; roll++) {
            int pick = random.nextInt(total);
            for (LootItem entry : this.entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    // Each pick gives a stack of one with no functions applied. Minecraft entries
                    // can run functions such as set_count.
                    output.accept(new ItemStack(entry.getItem()));
                    break;
                }
            }
        }
    }

    public static final class Builder {
        private NumberProvider rolls;
        private final List<LootItem> entries = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            this.entries.add(entry.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(this.rolls, List.copyOf(this.entries));
        }
    }
}
