/*
 * A growth stage of a sulfuric tiberium plant that can only stand on infested netherrack, may turn
 * into a following stage on random ticks, and by default burns entities that step on it and are
 * not fire-immune. The next stage is held as a Supplier, so the following block is looked up only
 * when growth actually happens; a null supplier makes this the final stage.
 */
package alroria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class SulfuricTiberiumPlantBlock extends BushBlock {
    private final Supplier<Block> nextStage;
    /**
     * Only the three-argument constructor can set this to false; the two-argument constructor
     * always passes true.
     */
    private final boolean ignitesOnContact;

    public SulfuricTiberiumPlantBlock(Supplier<Block> nextStage, Properties properties) {
        this(nextStage, properties, true);
    }

    public SulfuricTiberiumPlantBlock(
        Supplier<Block> nextStage,
        Properties properties,
        boolean ignitesOnContact
    ) {
        super(properties);
        this.nextStage = nextStage;
        this.ignitesOnContact = ignitesOnContact;
    }

    @Override
    protected void randomTick(
        BlockState state,
        ServerLevel level,
        BlockPos pos,
        RandomSource random
    ) {
        // Random ticks arrive only if the block properties enable them. Each tick has a 1 in 4
        // chance to grow, and it also needs infested netherrack directly below, so a plant whose
        // ground has changed stops advancing.
        if (this.nextStage != null
            && random.nextInt(4) == 0
            && level.getBlockState(pos.below()).is(
                GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK
            )
        ) {
            level.setBlock(pos, this.nextStage.get().defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
    }

    @Override
    public void stepOn(
        Level level,
        BlockPos pos,
        BlockState state,
        Entity entity
    ) {
        // Ignition runs on both sides, so the fire shows at once on the client. Damage of 2.0F is
        // applied only on the server, and that check is also what makes the ServerLevel cast
        // valid.
        if (this.ignitesOnContact && !entity.fireImmune()) {
            entity.igniteForSeconds(4.0F);
            if (!level.isClientSide()) {
                entity.hurtServer(
                    (ServerLevel) level,
                    level.damageSources().source(
                        GreenTiberiumWastelands.SULFURIC_TIBERIUM_BURN_DAMAGE
                    ),
                    2.0F
                );
            }
        }
        super.stepOn(level, pos, state, entity);
    }
}
