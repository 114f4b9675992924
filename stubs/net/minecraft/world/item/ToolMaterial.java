// Stand-in for Minecraft, written for this project: a tool material and its durability.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record ToolMaterial(int durability) {
    public static final ToolMaterial DIAMOND = new ToolMaterial(1561);
    public static final ToolMaterial NETHERITE = new ToolMaterial(2031);

    /**
     * Sets only durability; Minecraft also applies attack damage and speed, repair items and
     * enchantability.
     */
    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
        return properties.durability(this.durability);
    }

    public Item.Properties applyToolProperties(Item.Properties properties, TagKey<Block> mineable, float attackDamage, float attackSpeed, float disableBlockingSeconds) {
        return properties.durability(this.durability);
    }
}
