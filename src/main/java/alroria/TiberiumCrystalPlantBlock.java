package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The green, blue and red crystal clusters: the last pod stage, which grows no further.
 */
public final class TiberiumCrystalPlantBlock extends BushBlock {
    public TiberiumCrystalPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Shares the pods' soil rule, so changing the soil list moves clusters and pods together.
     */
    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // The clusters stand on the irradiated soils their pods grow on.
        return TiberiumPodBlock.isIrradiatedSoil(state);
    }
}
