// Stand-in for Minecraft, written for this project: read access to a level's blocks, biomes and height.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);

    int getMinY();

    int getMaxY();

    int getHeight(Heightmap.Types type, int x, int z);

    default boolean isInsideBuildHeight(BlockPos pos) {
        return pos.getY() >= getMinY() && pos.getY() <= getMaxY();
    }
}
