package alroria;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Tiberium grass, a plain plant. The wasteland hazards read it at a player's feet.
 */
public final class TiberiumGrassBlock extends BushBlock {
    /**
     * No placement override, so BushBlock's own soils apply.
     */
    public TiberiumGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
