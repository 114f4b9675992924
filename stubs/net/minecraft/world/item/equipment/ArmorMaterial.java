// Stand-in for Minecraft, written for this project: an armor material's durability, toughness and knockback resistance.
package net.minecraft.world.item.equipment;

public record ArmorMaterial(int durability, float toughness, float knockbackResistance) {
}
