// Stand-in for Minecraft, written for this project: the brewing stand's slots (0-2 bottles, 3 ingredient, 4 fuel) and brewing, with the mixin hooks the loader applies.
package net.minecraft.world.level.block.entity;

import org.spongepowered.asm.mixin.Mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;

public class BrewingStandBlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);
    private final PotionBrewing potionBrewing = new PotionBrewing();

    public NonNullList<ItemStack> getItems() {
        return this.items;
    }

    /**
     * Slot 4 always refuses here, unlike Minecraft, which takes brewing fuel there; splash and
     * lingering potions are refused too.
     */
    public boolean canPlaceItem(int slot, ItemStack stack) {
        boolean result = slot == 3 ? this.potionBrewing.isIngredient(stack)
                : slot < 3 && (stack.is(Items.POTION) || stack.is(Items.GLASS_BOTTLE)) && this.items.get(slot).isEmpty();
        return Mixins.returning(BrewingStandBlockEntity.class, "canPlaceItem", this, result, slot, stack);
    }

    public static boolean isBrewable(PotionBrewing potionBrewing, NonNullList<ItemStack> items) {
        boolean result = false;
        for (int slot = 0; slot < 3 && !items.get(3).isEmpty(); slot++) {
            result |= potionBrewing.hasMix(items.get(slot), items.get(3));
        }
        return Mixins.returning(BrewingStandBlockEntity.class, "isBrewable", null, result, potionBrewing, items);
    }

    /**
     * Mixes every bottle that has a mix with the ingredient, then uses one ingredient.
     */
    public static void doBrew(Level level, BlockPos pos, NonNullList<ItemStack> items) {
        if (Mixins.head(BrewingStandBlockEntity.class, "doBrew", null, level, pos, items)) {
            return;
        }
        PotionBrewing potionBrewing = new PotionBrewing();
        ItemStack ingredient = items.get(3);
        for (int slot = 0; slot < 3; slot++) {
            items.set(slot, potionBrewing.mix(ingredient, items.get(slot)));
        }
        ingredient.shrink(1);
    }

    /**
     * One tick of a loaded stand with a full brew time: brews when the slots are brewable.
     */
    public void brew(Level level, BlockPos pos) {
        if (isBrewable(this.potionBrewing, this.items)) {
            doBrew(level, pos, this.items);
        }
    }
}
