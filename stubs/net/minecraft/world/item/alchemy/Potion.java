// Stand-in for Minecraft, written for this project: a potion kind.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {
}
