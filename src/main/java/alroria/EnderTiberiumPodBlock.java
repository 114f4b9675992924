/*
 * A bush-like plant that can be placed only on ender tiberium end stone and, on random ticks while
 * it still stands on that stone, replaces itself with the block supplied as its next growth stage.
 */
package alroria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class EnderTiberiumPodBlock extends BushBlock {
    /**
     * Called only when growth happens, so the next-stage block is resolved then rather than at
     * construction.
     */
    private final Supplier<Block> nextStage;

    public EnderTiberiumPodBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties) {
        super(properties);
        this.nextStage = nextStage;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Grows to the next stage only on ender tiberium end stone, with a 1 in 4 chance per random tick.
        if (isEnderTiberiumStone(level.getBlockState(pos.below())) && random.nextInt(4) == 0) {
            // Uses the next stage's default state, so none of this block's state carries over.
            level.setBlock(pos, this.nextStage.get().defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // The bush placement logic passes the state of the block below here, so placement and
        // growth use the same stone test.
        return isEnderTiberiumStone(state);
    }

    private static boolean isEnderTiberiumStone(BlockState state) {
        return state.is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE);
    }
}
