package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Scatters seaweed, mutated kelp and dead infested coral on the sea floor of the origin chunk.
 */
public final class GreenTiberiumOceanFloraFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Up to ten plants per chunk, fewer when the picked columns are dry.
     */
    private static final int ATTEMPTS = 10;

    public GreenTiberiumOceanFloraFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        // Rounds down to the chunk's corner, so the picks stay inside this chunk.
        int minX = context.origin().getX() >> 4 << 4;
        int minZ = context.origin().getZ() >> 4 << 4;
        boolean placed = false;
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            int x = minX + random.nextInt(16);
            int z = minZ + random.nextInt(16);
            // The ocean floor heightmap gives the first block above the floor, which is water
            // only under the sea; dry columns are skipped.
            BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, x, z), z);
            if (!level.getBlockState(pos).is(Blocks.WATER)) {
                continue;
            }
            // Seaweed, kelp and coral are equally likely.
            int pick = random.nextInt(3);
            // pick 0, 1 and 2 select seaweed, kelp and coral in that order.
            Block plant = pick == 0 ? GreenTiberiumWastelands.GREEN_TIBERIUM_SEAWEED
                : pick == 1 ? GreenTiberiumWastelands.MUTATED_GREEN_TIBERIUM_KELP
                : GreenTiberiumWastelands.DEAD_TIBERIUM_INFESTED_CORAL;
            // The plant takes the place of the water block at pos.
            level.setBlock(pos, plant.defaultBlockState(), Block.UPDATE_CLIENTS);
            placed = true;
        }
        // False when all ten picked columns were dry.
        return placed;
    }
}
