/*
 * A bush-like growth stage that can sit only on green, blue or red irradiated soil. On a random
 * tick, if that soil is still below it, it has a one-in-four chance of replacing itself with the
 * block from its supplier.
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

public final class TiberiumPodBlock extends BushBlock {
  /**
   * Resolved only when growth happens, so the next stage needs to exist only by then.
   */
  private final Supplier<Block> nextStage;

  public TiberiumPodBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties) {
    super(properties);
    this.nextStage = nextStage;
  }

  @Override
  protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    // If the soil below has changed, the pod stops growing but stays in place here.
    if (!isIrradiatedSoil(level.getBlockState(pos.below()))) {
      return;
    }
    // One random tick in four advances the pod.
    if (random.nextInt(4) == 0) {
      level.setBlock(pos, this.nextStage.get().defaultBlockState(), Block.UPDATE_ALL);
    }
  }

  @Override
  protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
    return isIrradiatedSoil(state);
  }

  /**
   * Shared by placement and growth checks; package-private for use by related blocks.
   */
  static boolean isIrradiatedSoil(BlockState state) {
    return state.is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL)
      || state.is(GreenTiberiumWastelands.BLUE_IRRADIATED_SOIL)
      || state.is(GreenTiberiumWastelands.RED_IRRADIATED_SOIL);
  }
}
