/*
 * Lets a brewing stand turn water bottles into the tiberium cure, with the liquid slurry as the
 * ingredient. canPlaceItem accepts the slurry in slot 3, isBrewable reports a valid recipe when
 * the slurry meets at least one water bottle, and doBrew does the conversion before the base
 * method runs. Without the slurry, every base result stands.
 */
package alroria.mixin;

import alroria.GreenTiberiumWastelands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BrewingStandBlockEntity.class, remap = false)
public abstract class BrewingStandMixin {
    @Inject(method = "canPlaceItem", at = @At("RETURN"), cancellable = true, remap = false)
    private void greenTiberium$allowSlurryIngredient(int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Injecting at RETURN overrides the base answer only for the slurry in slot 3, and every
        // other item keeps the original result.
        if (slot == 3 && stack.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isBrewable", at = @At("RETURN"), cancellable = true, remap = false)
    private static void greenTiberium$recognizeCureRecipe(PotionBrewing potionBrewing, NonNullList<ItemStack> items, CallbackInfoReturnable<Boolean> cir) {
        if (!items.get(3).is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            return;
        }
        for (int slot = 0; slot < 3; slot++) {
            if (isWaterBottle(items.get(slot))) {
                cir.setReturnValue(true);
                return;
            }
        }
    }

    @Inject(method = "doBrew", at = @At("HEAD"), cancellable = true, remap = false)
    private static void greenTiberium$brewCure(Level level, BlockPos pos, NonNullList<ItemStack> items, CallbackInfo ci) {
        ItemStack reagent = items.get(3);
        if (!reagent.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) {
            return;
        }

        boolean brewed = false;
        for (int slot = 0; slot < 3; slot++) {
            // Only water bottles change; any other potion in the bottle slots is left as it is.
            if (isWaterBottle(items.get(slot))) {
                items.set(slot, new ItemStack(GreenTiberiumWastelands.TIBERIUM_CURE));
                brewed = true;
            }
        }
        // The slurry is spent once per brew however many bottles changed, and cancelling keeps the
        // base brew from also running; with no water bottle the base method goes ahead.
        if (brewed) {
            reagent.shrink(1);
            ci.cancel();
        }
    }

    private static boolean isWaterBottle(ItemStack stack) {
        // Defaulting to EMPTY gives stacks without potion data a value to test, and the item check
        // leaves out splash and lingering bottles.
        PotionContents contents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        return stack.is(Items.POTION) && contents.is(Potions.WATER);
    }
}
