/*
 * Defines a bush plant whose only allowed ground is Ender tiberium end stone; the bush's survival
 * and placement checks ask mayPlaceOn about the block underneath.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Ender crystal cluster: the last Ender pod stage, which grows no further.
 */
public final class EnderTiberiumCrystalPlantBlock extends BushBlock {
    public EnderTiberiumCrystalPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // There is no super call, so the default bush ground no longer holds this plant.
        return state.is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE);
    }
}
