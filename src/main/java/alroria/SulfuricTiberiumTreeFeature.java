/*
 * Grows a small sulfuric tiberium tree, both as a world-generation feature and through the static
 * grow method, which accepts any LevelAccessor. grow first asks canGrowAt, then places a trunk of
 * logs, a flat fungus canopy at the trunk's top layer, and a lantern above the trunk. The space
 * test in canGrowAt is what stops the unchecked log and lantern placements from overwriting solid
 * blocks.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class SulfuricTiberiumTreeFeature extends Feature<NoneFeatureConfiguration> {
    public SulfuricTiberiumTreeFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        return grow(context.level(), context.origin(), context.random());
    }

    public static boolean grow(LevelAccessor level, BlockPos origin, RandomSource random) {
        if (!canGrowAt(level, origin)) {
            return false;
        }

        // Height is 4 to 6. For example, height 5 puts logs at origin+0 through +4, the canopy
        // layer at +4 and the lantern at +5.
        int height = 4 + random.nextInt(3);
        for (int y = 0; y < height; y++) {
            level.setBlock(
                origin.above(y),
                GreenTiberiumWastelands.SULFURIC_TIBERIUM_LOG.defaultBlockState(),
                Block.UPDATE_CLIENTS
            );
        }

        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // This keeps a 5x5 square minus its four corners, where |dx|+|dz| equals 4, giving
                // 21 positions. canGrowAt does not check these cells, so any that are not
                // replaceable are simply left as they are.
                if (Math.abs(dx) + Math.abs(dz) > 3) {
                    continue;
                }
                BlockPos canopy = origin.offset(dx, height - 1, dz);
                if (level.getBlockState(canopy).canBeReplaced()) {
                    level.setBlock(
                        canopy,
                        GreenTiberiumWastelands.SULFURIC_TIBERIUM_FUNGUS_BLOCK.defaultBlockState(),
                        Block.UPDATE_CLIENTS
                    );
                }
            }
        }

        level.setBlock(
            origin.above(height),
            GreenTiberiumWastelands.SULFURIC_TIBERIUM_TREE_LANTERN.defaultBlockState(),
            Block.UPDATE_CLIENTS
        );
        return true;
    }

    public static boolean canGrowAt(LevelReader level, BlockPos origin) {
        if (!level.getBlockState(origin.below()).is(
            GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK
        )) {
            return false;
        }
        // The check covers origin through origin+6: the top log of the tallest trunk sits at +5
        // and the lantern at +6. At the origin itself, a tiberium fungus block is also accepted,
        // because grow overwrites it with the first log.
        for (int y = 0; y < 7; y++) {
            if (!level.getBlockState(origin.above(y)).canBeReplaced()
                && !(y == 0 && level.getBlockState(origin).is(
                    GreenTiberiumWastelands.TIBERIUM_FUNGUS
                ))
            ) {
                return false;
            }
        }
        return true;
    }
}
