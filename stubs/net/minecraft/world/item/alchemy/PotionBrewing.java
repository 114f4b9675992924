// Stand-in for Minecraft, written for this project: the vanilla brewing mixes (here only water plus nether wart makes awkward).
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PotionBrewing {
    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    private final Mix[] mixes = {new Mix(Potions.WATER, Items.NETHER_WART, Potions.AWKWARD)};

    private Mix find(ItemStack potion, ItemStack ingredient) {
        PotionContents contents = potion.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        for (Mix mix : this.mixes) {
            // Only the plain potion item matches; Minecraft also brews splash and lingering
            // potions.
            if (potion.is(Items.POTION) && contents.is(mix.from()) && ingredient.is(mix.ingredient())) {
                return mix;
            }
        }
        return null;
    }

    public boolean isIngredient(ItemStack stack) {
        for (Mix mix : this.mixes) {
            if (stack.is(mix.ingredient())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMix(ItemStack potion, ItemStack ingredient) {
        return find(potion, ingredient) != null;
    }

    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        Mix mix = find(potion, ingredient);
        return mix == null ? potion : PotionContents.createItemStack(Items.POTION, mix.to());
    }
}
