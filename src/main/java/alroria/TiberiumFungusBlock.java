package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A copy of the crimson fungus: it grows by bone meal, not by random ticks, into the sulfuric
 * tiberium tree, which replaces the fungus itself.
 */
public final class TiberiumFungusBlock extends BushBlock implements BonemealableBlock {
    public TiberiumFungusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // As the crimson fungus on its nylium, it also stands on infested netherrack.
        return state.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK) || super.mayPlaceOn(state, level, pos);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Bone meal is refused unless the tree has infested netherrack below and room above.
        return SulfuricTiberiumTreeFeature.canGrowAt(level, pos);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // As the vanilla fungus, two bone meal uses in five grow the tree.
        return random.nextFloat() < 0.4F;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // The tree takes the fungus's place; this runs only after isBonemealSuccess passes.
        SulfuricTiberiumTreeFeature.grow(level, pos, random);
    }
}
