/*
 * Scatters small veins of sulfuric gold or quartz ore through netherrack in the sulfuric tiberium
 * biome, keeping each placed block inside the 16x16 column of the chunk that holds the feature's
 * origin. place makes 18 vein attempts. Each attempt starts at a random spot, is skipped unless
 * that spot lies in the biome, and then random-walks from it, converting only plain or infested
 * netherrack. The returned flag reports whether any block changed.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class SulfuricNetherOreFeature extends Feature<NoneFeatureConfiguration> {
    public SulfuricNetherOreFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        // Shifting right and then left by 4 rounds down to a multiple of 16, negatives included: x
        // = 37 gives 32 and x = -5 gives -16, so minX to minX+15 is the origin's chunk.
        int minX = context.origin().getX() >> 4 << 4;
        int minZ = context.origin().getZ() >> 4 << 4;
        boolean placed = false;

        for (int vein = 0; vein < 18; vein++) {
            int x = minX + random.nextInt(16);
            int z = minZ + random.nextInt(16);
            // Start heights run from 10 to 119.
            int y = 10 + random.nextInt(110);
            if (!level.getBiome(new BlockPos(x, y, z)).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_BIOME)) {
                continue;
            }
            // One vein in three is gold and the rest are quartz; the choice is fixed for the whole
            // vein.
            Block ore = random.nextInt(3) == 0
                ? GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_GOLD_ORE
                : GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE;
            BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(x, y, z);
            // The bound 3 + nextInt(8) is drawn again on every pass, so a vein always tries at
            // least 3 blocks and at most 10.
            for (int part = 0; part < 3 + random.nextInt(8); part++) {
                Block host = level.getBlockState(cursor).getBlock();
                // The chunk bounds are rechecked at each step because the walk can drift out of
                // the column; a position that fails any test is skipped, but the walk continues
                // from it.
                if (cursor.getX() >= minX && cursor.getX() < minX + 16
                    && cursor.getZ() >= minZ && cursor.getZ() < minZ + 16
                    && level.isInsideBuildHeight(cursor)
                    && (host == Blocks.NETHERRACK
                        || host == GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK)) {
                    level.setBlock(cursor, ore.defaultBlockState(), Block.UPDATE_CLIENTS);
                    placed = true;
                }
                // Each axis moves by -1, 0 or 1, so a step may stay in place or move diagonally.
                cursor.move(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
            }
        }
        return placed;
    }
}
