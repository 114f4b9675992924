package alroria;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;

/**
 * TNT that, once redstone powers it, goes off after the vanilla fuse and then blooms: the exposed
 * ground around the blast becomes its colour's irradiated soil, and part of it gets stage-1 pods,
 * which then grow on their own.
 */
public final class TiberiumTntBlock extends Block {
    /**
     * The vanilla TNT fuse, 80 ticks or 4 seconds.
     */
    private static final int FUSE_TICKS = 80;
    /**
     * Blocks from the centre; bloom keeps positions whose squared distance is at most 16.
     */
    private static final int BLOOM_RADIUS = 4;
    /**
     * Blooms waiting for their fuse, counted down by tickPendingBlooms once per server tick.
     */
    private static final List<Bloom> PENDING_BLOOMS = new ArrayList<>();

    private final Block soil;
    private final Block pod;

    public TiberiumTntBlock(BlockBehaviour.Properties properties, Block soil, Block pod) {
        super(properties);
        this.soil = soil;
        this.pod = pod;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Placed next to power, it is primed at once, as vanilla TNT is.
        if (!oldState.is(state.getBlock())) {
            // A state change within this same block does not prime it again.
            this.primeIfPowered(level, pos);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        this.primeIfPowered(level, pos);
    }

    private void primeIfPowered(Level level, BlockPos pos) {
        // Only the server queues blooms; the client sees the block go when the server removes it.
        if (!level.isClientSide() && level.hasNeighborSignal(pos)) {
            // Removing the block at once means later neighbour changes cannot queue it a second
            // time.
            level.removeBlock(pos, false);
            // The position is stored, so a mutable one passed in must not be kept as is.
            PENDING_BLOOMS.add(new Bloom(this, level, pos.immutable()));
        }
    }

    /**
     * Meant to run once per server tick. A bloom starts at 80 and goes off on the 80th call after
     * it was queued.
     */
    public static void tickPendingBlooms(MinecraftServer server) {
        // Blooms queued on another server's levels, a world closed since, are dropped unexploded.
        PENDING_BLOOMS.removeIf(bloom -> bloom.level.getServer() != server);
        // Due blooms are taken off the queue before any goes off, since a blast may prime more
        // TNT, which adds to the queue.
        List<Bloom> due = new ArrayList<>();
        for (Bloom bloom : PENDING_BLOOMS) {
            if (--bloom.ticks <= 0) {
                due.add(bloom);
            }
        }
        PENDING_BLOOMS.removeAll(due);
        for (Bloom bloom : due) {
            // Each bloom uses the soil and pod of the TNT that queued it.
            bloom.tnt.bloom(bloom.level, bloom.pos);
        }
    }

    private void bloom(Level level, BlockPos center) {
        // Centred on the block like primed TNT, at TNT strength.
        level.explode(null, center.getX() + 0.5D, center.getY(), center.getZ() + 0.5D, 4.0F, Level.ExplosionInteraction.TNT);
        RandomSource random = level.getRandom();
        BlockPos corner = center.offset(-BLOOM_RADIUS, -BLOOM_RADIUS, -BLOOM_RADIUS);
        // This covers a 9 by 9 by 9 cube, 729 positions, trimmed to the sphere below.
        for (BlockPos pos : BlockPos.betweenClosed(corner, center.offset(BLOOM_RADIUS, BLOOM_RADIUS, BLOOM_RADIUS))) {
            BlockState ground = level.getBlockState(pos);
            // Exposed solid ground within the sphere: not air, not replaceable, with air above.
            if (pos.distSqr(center) > BLOOM_RADIUS * BLOOM_RADIUS
                || ground.isAir()
                || ground.canBeReplaced()
                || !level.getBlockState(pos.above()).isAir()) {
                continue;
            }
            // The soil replaces the ground block itself. The pod goes into the air checked above
            // it.
            level.setBlock(pos, this.soil.defaultBlockState(), Block.UPDATE_ALL);
            // About one soil block in three gets a pod.
            if (random.nextInt(3) == 0) {
                level.setBlock(pos.above(), this.pod.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    /**
     * One queued blast. Ticks counts down from the fuse length.
     */
    private static final class Bloom {
        private final TiberiumTntBlock tnt;
        private final Level level;
        private final BlockPos pos;
        private int ticks = FUSE_TICKS;

        private Bloom(TiberiumTntBlock tnt, Level level, BlockPos pos) {
            this.tnt = tnt;
            this.level = level;
            this.pos = pos;
        }
    }
}
