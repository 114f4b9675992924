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
 * Turns the exposed end stone of the origin chunk into Ender tiberium end stone and sets Ender
 * pods and clusters on some of it.
 */
public final class EnderTiberiumSurfaceFeature extends Feature<NoneFeatureConfiguration> {
    public EnderTiberiumSurfaceFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        // >> 4 << 4 rounds down to the chunk's corner, negatives included: x = -5 gives -16.
        int minX = context.origin().getX() >> 4 << 4;
        int minZ = context.origin().getZ() >> 4 << 4;
        // Indexed by the roll below, so adding a growth changes every growth's chance.
        Block[] growths = {
            GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_1,
            GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_2,
            GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_3,
            GreenTiberiumWastelands.ENDER_TIBERIUM_CLUSTER
        };
        boolean placed = false;
        for (int x = minX; x < minX + 16; x++) {
            for (int z = minZ; z < minZ + 16; z++) {
                // The heightmap gives the first free block, so the column's top block is one below.
                BlockPos top = new BlockPos(x, level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1, z);
                // Only bare end stone converts; converted stone and other tops are skipped.
                if (!level.getBlockState(top).is(Blocks.END_STONE)) {
                    continue;
                }
                level.setBlock(top, GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                placed = true;
                // One column in eight gets a growth, each of the four equally likely.
                int roll = random.nextInt(growths.length * 8);
                // The roll runs 0 to 31: roll 2 sets stage 3, rolls 4 to 31 set nothing.
                if (roll < growths.length) {
                    // top.above() is the heightmap's free block, so the growth goes into open
                    // space.
                    level.setBlock(top.above(), growths[roll].defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
        // False only when the chunk had no exposed end stone.
        return placed;
    }
}
