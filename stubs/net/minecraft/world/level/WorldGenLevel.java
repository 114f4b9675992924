// Stand-in for Minecraft, written for this project: the level a feature writes into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
