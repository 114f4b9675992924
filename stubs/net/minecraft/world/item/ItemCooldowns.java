// Stand-in for Minecraft, written for this project: the ticks left before an item can be used again.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        // Keyed by item only; Minecraft honours cooldown groups.
        this.remaining.put(stack.getItem(), ticks);
    }

    public boolean isOnCooldown(ItemStack stack) {
        return getRemaining(stack) > 0;
    }

    public int getRemaining(ItemStack stack) {
        return this.remaining.getOrDefault(stack.getItem(), 0);
    }

    public void tick() {
        this.remaining.replaceAll((item, ticks) -> ticks - 1);
        this.remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
