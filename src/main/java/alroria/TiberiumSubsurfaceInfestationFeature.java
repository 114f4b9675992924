package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The surface rules infest stone only 5 blocks deep. This feature infests the stone and deepslate
 * below that, down to the bottom of the world, with the biome's infested stone, so the stone ore
 * feature finds its host stone at every depth.
 */
public final class TiberiumSubsurfaceInfestationFeature extends Feature<NoneFeatureConfiguration> {
    public TiberiumSubsurfaceInfestationFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        // Every column of the origin chunk, and nothing outside it.
        int minX = context.origin().getX() >> 4 << 4;
        int minZ = context.origin().getZ() >> 4 << 4;
        boolean placed = false;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int x = minX; x < minX + 16; x++) {
            for (int z = minZ; z < minZ + 16; z++) {
                // The heightmap gives the first free block, so the surface block is one below it
                // and the surface-rule layer ends 5 blocks below that.
                int surface = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                // The whole column takes the stone of the biome at its surface, whatever biome
                // lies deeper.
                Block infested = infestedStoneFor(level, new BlockPos(x, surface, z));
                if (infested == null) {
                    continue;
                }
                // For a surface at y 70 the walk starts at 65 and runs down to the world's lowest
                // y, inclusive.
                for (int y = surface - 5; y >= level.getMinY(); y--) {
                    BlockState state = level.getBlockState(cursor.set(x, y, z));
                    // Only plain stone and deepslate change; ores, air, water and every other
                    // block in the column are kept.
                    if (state.is(Blocks.STONE) || state.is(Blocks.DEEPSLATE)) {
                        // Only the client flag is set, so no neighbour updates are sent.
                        level.setBlock(cursor, infested.defaultBlockState(), Block.UPDATE_CLIENTS);
                        placed = true;
                    }
                }
            }
        }
        // False when no column lies in one of the three biomes or none holds stone or deepslate
        // below the layer.
        return placed;
    }

    /**
     * The column's biome is read at its surface; other biomes are left alone.
     */
    private static Block infestedStoneFor(WorldGenLevel level, BlockPos surface) {
        if (level.getBiome(surface).is(GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND)) {
            return GreenTiberiumWastelands.TIBERIUM_INFESTED_STONE;
        }
        if (level.getBiome(surface).is(GreenTiberiumWastelands.BLUE_TIBERIUM_WASTELAND)) {
            return GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_STONE;
        }
        if (level.getBiome(surface).is(GreenTiberiumWastelands.RED_TIBERIUM_WASTELAND)) {
            return GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_STONE;
        }
        return null;
    }
}
