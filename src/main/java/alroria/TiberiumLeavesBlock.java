package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Leaves that now and then drop their colour's sapling, the only way to get that sapling.
 */
public final class TiberiumLeavesBlock extends Block {
    /**
     * The colour's sapling item, fixed at construction.
     */
    private final Item sapling;

    public TiberiumLeavesBlock(Item sapling, BlockBehaviour.Properties properties) {
        super(properties);
        this.sapling = sapling;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // One random tick in 20 pops a sapling, the chance at which vanilla leaves drop theirs.
        if (random.nextInt(20) == 0) {
            // The sapling pops out at pos and the leaves stay in place.
            Block.popResource(level, pos, new ItemStack(this.sapling));
        }
    }
}
