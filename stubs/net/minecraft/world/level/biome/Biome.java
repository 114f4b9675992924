// Stand-in for Minecraft, written for this project: a biome, known by its key.
package net.minecraft.world.level.biome;

public final class Biome {
}
