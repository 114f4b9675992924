package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A small chorus-like tree on Ender tiberium end stone: a crystal stem with a few bent branches,
 * the stem and each branch topped with an Ender tree lantern.
 */
public final class EnderTiberiumChorusTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * The four horizontal neighbours as x and z steps; each may grow one branch.
     */
    private static final int[][] SIDES = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    public EnderTiberiumChorusTreeFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        // The tree stands on the top of the origin's column, which must be Ender tiberium end
        // stone.
        BlockPos base = new BlockPos(origin.getX(), level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, origin.getX(), origin.getZ()), origin.getZ());
        // The base sits one above the column's top block, so below() is that top block.
        if (!level.getBlockState(base.below()).is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE)) {
            return false;
        }
        // Chunk coordinates of the origin, which placeInChunk keeps every block inside; >> 4
        // floors, so x = 37 is chunk 2 and x = -1 is chunk -1.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        // The stem is 4 to 7 blocks tall.
        int height = 4 + random.nextInt(4);
        for (int y = 0; y < height; y++) {
            placeInChunk(level, base.above(y), GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK, chunkX, chunkZ);
        }
        // The stem's lantern sits straight on its top crystal, at height above the base.
        placeInChunk(level, base.above(height), GreenTiberiumWastelands.ENDER_TIBERIUM_TREE_LANTERN, chunkX, chunkZ);
        for (int[] side : SIDES) {
            // Half the sides grow a branch: one block out from the stem at 1 to height - 2, then
            // one up, then a lantern.
            if (random.nextBoolean()) {
                // nextInt(height - 2) needs height of at least 3, which the minimum of 4 gives.
                // For height 4 a branch starts at 1 or 2, so its lantern lands at 3 or 4, never
                // above the stem's lantern at 4.
                BlockPos branch = base.offset(side[0], 1 + random.nextInt(height - 2), side[1]);
                placeInChunk(level, branch, GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK, chunkX, chunkZ);
                placeInChunk(level, branch.above(), GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK, chunkX, chunkZ);
                placeInChunk(level, branch.above(2), GreenTiberiumWastelands.ENDER_TIBERIUM_TREE_LANTERN, chunkX, chunkZ);
            }
        }
        // True even when placeInChunk skipped every block.
        return true;
    }

    /**
     * Writes only inside the origin chunk and only into replaceable space, so the tree never
     * cuts into terrain.
     */
    private static void placeInChunk(WorldGenLevel level, BlockPos pos, Block block, int chunkX, int chunkZ) {
        if ((pos.getX() >> 4) == chunkX && (pos.getZ() >> 4) == chunkZ && level.getBlockState(pos).canBeReplaced()) {
            level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
    }
}
