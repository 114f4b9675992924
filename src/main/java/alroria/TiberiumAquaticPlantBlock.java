package alroria;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Seaweed, mutated kelp and dead coral, plain plants set on the ocean floor by the ocean flora
 * feature. The wasteland hazards read the seaweed and the kelp.
 */
public final class TiberiumAquaticPlantBlock extends BushBlock {
    public TiberiumAquaticPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
