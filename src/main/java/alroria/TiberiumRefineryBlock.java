package alroria;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain block. The refining is done by the UseBlockCallback in GreenTiberiumWastelands, which
 * recognises this block by identity.
 */
public final class TiberiumRefineryBlock extends Block {
    /**
     * Properties only, with no use override, so right-clicks are left to the callback.
     */
    public TiberiumRefineryBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
