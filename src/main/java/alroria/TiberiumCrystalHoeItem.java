package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tills dirt and grass into its colour's irradiated soil instead of farmland.
 */
public final class TiberiumCrystalHoeItem extends Item {
    /**
     * The soil state this hoe tills into, one hoe per colour.
     */
    private final BlockState tilled;

    public TiberiumCrystalHoeItem(Properties properties, BlockState tilled) {
        super(properties);
        this.tilled = tilled;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // As a vanilla hoe, only dirt or a grass block with air above is tilled.
        if (!(state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK)) || !level.getBlockState(pos.above()).isAir()) {
            return InteractionResult.PASS;
        }
        // UPDATE_ALL, so neighbours and clients both see the new soil.
        level.setBlock(pos, this.tilled, Block.UPDATE_ALL);
        // Each tilled block costs one point of durability.
        context.getItemInHand().hurtAndBreak(1, context.getPlayer(), context.getHand());
        return InteractionResult.SUCCESS;
    }
}
