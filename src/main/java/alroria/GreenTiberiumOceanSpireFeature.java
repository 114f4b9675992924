/*
 * A world-generation feature that grows a green tiberium crystal cluster from an underwater floor.
 * It returns false and places nothing unless the block above the origin is water. It then lays
 * pods around a 3x3 crystal foot, raises a one-wide central column to at least y 69, adds two side
 * crystals near its tip and grows four shorter satellite columns. Every placement except the
 * central column goes through helpers that write only inside the origin's chunk.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class GreenTiberiumOceanSpireFeature extends Feature<NoneFeatureConfiguration> {
    private static final int WATER_SURFACE_Y = 63;
    /**
     * The tip is the larger of this and seven above the origin.
     */
    private static final int SPIRE_TIP_Y = 69;
    private static final int POD_BASE_RADIUS = 2;
    private static final int CRYSTAL_FOOT_RADIUS = 1;
    private static final int CRYSTAL_FOOT_HEIGHT = 3;
    /**
     * Each row holds the x offset, z offset and height of a satellite column rooted one block
     * above the origin.
     */
    private static final int[][] SATELLITE_SPIRES = {
            {-2, -1, 5},
            {2, 1, 6},
            {-1, 2, 4},
            {1, -2, 5}
    };

    public GreenTiberiumOceanSpireFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        BlockPos spireBase = origin.above();

        // Only place where the block above the floor is water.
        if (!level.getFluidState(spireBase).is(FluidTags.WATER)) {
            return false;
        }

        // Shifting by 4 floors a coordinate to its chunk index, also for negatives; e.g. x -1
        // gives chunk -1 and x 17 gives chunk 1.
        int originChunkX = origin.getX() >> 4;
        int originChunkZ = origin.getZ() >> 4;

        for (int x = -POD_BASE_RADIUS; x <= POD_BASE_RADIUS; x++) {
            for (int z = -POD_BASE_RADIUS; z <= POD_BASE_RADIUS; z++) {
                // Pods ring the 3x3 crystal foot within the 5x5 floor area.
                if (Math.abs(x) <= CRYSTAL_FOOT_RADIUS && Math.abs(z) <= CRYSTAL_FOOT_RADIUS) {
                    continue;
                }
                // Pods fill the 16 ring cells in two layers, at origin height and one above.
                placePodIfInOriginChunk(level, origin.offset(x, 0, z), originChunkX, originChunkZ);
                placePodIfInOriginChunk(level, origin.offset(x, 1, z), originChunkX, originChunkZ);
            }
        }

        // A solid 3x3 foot three layers tall, one to three above the origin; subtracting origin y
        // turns the absolute y back into an offset.
        for (int y = origin.getY() + 1; y <= origin.getY() + CRYSTAL_FOOT_HEIGHT; y++) {
            for (int x = -CRYSTAL_FOOT_RADIUS; x <= CRYSTAL_FOOT_RADIUS; x++) {
                for (int z = -CRYSTAL_FOOT_RADIUS; z <= CRYSTAL_FOOT_RADIUS; z++) {
                    placeIfInOriginChunk(level, origin.offset(x, y - origin.getY(), z), originChunkX, originChunkZ);
                }
            }
        }

        // E.g. an origin at y 40 gives a tip at 69 with the column from 44 to 69; an origin at y
        // 65 gives a tip at 72.
        int mainTipY = Math.max(origin.getY() + 7, SPIRE_TIP_Y);
        for (int y = origin.getY() + CRYSTAL_FOOT_HEIGHT + 1; y <= mainTipY; y++) {
            setBlock(level, new BlockPos(origin.getX(), y, origin.getZ()),
                    GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState());
        }

        if (mainTipY >= WATER_SURFACE_Y) {
            // One crystal east of the column a block below the tip, one west two blocks below.
            placeIfInOriginChunk(level, new BlockPos(origin.getX() + 1, mainTipY - 1, origin.getZ()),
                    originChunkX, originChunkZ);
            placeIfInOriginChunk(level, new BlockPos(origin.getX() - 1, mainTipY - 2, origin.getZ()),
                    originChunkX, originChunkZ);
        }

        for (int[] satelliteSpire : SATELLITE_SPIRES) {
            BlockPos anchor = origin.offset(satelliteSpire[0], 1, satelliteSpire[1]);
            growSatelliteSpire(level, anchor, satelliteSpire[2], originChunkX, originChunkZ);
        }

        return true;
    }

    /**
     * Builds a one-wide column of the given height up from base and adds one side crystal on the
     * second-highest layer, east when that layer index is even and west when odd; e.g. height 5
     * puts it at layer 3, to the west.
     */
    private void growSatelliteSpire(WorldGenLevel level, BlockPos base, int height, int originChunkX, int originChunkZ) {
        for (int y = 0; y < height; y++) {
            BlockPos crystalPos = base.above(y);
            placeIfInOriginChunk(level, crystalPos, originChunkX, originChunkZ);
            if (y == height - 2) {
                placeIfInOriginChunk(level, base.offset((y & 1) == 0 ? 1 : -1, y, 0), originChunkX, originChunkZ);
            }
        }
    }

    /**
     * Positions outside the origin's chunk x and z are skipped silently, so satellites near a
     * chunk edge can come out short or missing.
     */
    private void placeIfInOriginChunk(WorldGenLevel level, BlockPos pos, int originChunkX, int originChunkZ) {
        if ((pos.getX() >> 4) == originChunkX && (pos.getZ() >> 4) == originChunkZ) {
            setBlock(level, pos, GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState());
        }
    }

    private void placePodIfInOriginChunk(WorldGenLevel level, BlockPos pos, int originChunkX, int originChunkZ) {
        if ((pos.getX() >> 4) == originChunkX && (pos.getZ() >> 4) == originChunkZ) {
            setBlock(level, pos, GreenTiberiumWastelands.TIBERIUM_POD_BLOCK.defaultBlockState());
        }
    }
}
