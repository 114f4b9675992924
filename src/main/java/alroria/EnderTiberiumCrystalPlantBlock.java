package alroria;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The Ender crystal cluster: the last Ender pod stage, which grows no further.
 */
public final class EnderTiberiumCrystalPlantBlock extends BushBlock {
    public EnderTiberiumCrystalPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
