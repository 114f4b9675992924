package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Seaweed, mutated kelp and dead coral, plain plants set on the ocean floor by the ocean flora
 * feature. The wasteland hazards read the seaweed and the kelp.
 */
public final class TiberiumAquaticPlantBlock extends BushBlock {
    public TiberiumAquaticPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Overrides BushBlock's own soils, so sand, gravel and stone floors hold these plants as well
     * as dirt.
     */
    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Any floor that the ocean floor heightmap counts, as the ocean flora feature finds it.
        return state.blocksMotion();
    }
}
