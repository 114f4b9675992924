package alroria;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The green, blue and red crystal clusters: the last pod stage, which grows no further.
 */
public final class TiberiumCrystalPlantBlock extends BushBlock {
    public TiberiumCrystalPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
