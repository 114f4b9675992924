// Stand-in for Minecraft, written for this project: a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;

    public int getContainerSize() {
        return this.items.size();
    }

    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
    }

    public ItemStack getSelectedItem() {
        return getItem(this.selected);
    }

    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        ItemStack taken = stack.copyWithCount(Math.min(count, stack.getCount()));
        stack.shrink(taken.getCount());
        if (stack.isEmpty()) {
            setItem(slot, ItemStack.EMPTY);
        }
        return taken;
    }

    public boolean contains(Predicate<ItemStack> predicate) {
        return this.items.stream().anyMatch(stack -> !stack.isEmpty() && predicate.test(stack));
    }

    /**
     * Tops up stacks of the same item first, then fills empty slots; false if some is left over.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < this.items.size() && !stack.isEmpty(); slot++) {
            ItemStack held = getItem(slot);
            // Stacks merge by item alone here, while Minecraft also requires equal components and
            // tries the selected slot first.
            if (!held.isEmpty() && held.getItem() == stack.getItem()) {
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int slot = 0; slot < this.items.size() && !stack.isEmpty(); slot++) {
            if (getItem(slot).isEmpty()) {
                // The whole remainder goes into one slot, even past the max stack size, unlike
                // Minecraft.
                setItem(slot, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }
}
