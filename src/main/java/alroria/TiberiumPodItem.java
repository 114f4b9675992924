package alroria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The planting shared by the five pod items. They are not block items, so each pod block's
 * asItem() stays the block item registered with it.
 */
public abstract class TiberiumPodItem extends Item {
    /**
     * A supplier, so the pod block is looked up only when planting.
     */
    private final Supplier<Block> pod;

    protected TiberiumPodItem(Supplier<Block> pod, Properties properties) {
        super(properties);
        this.pod = pod;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The pod goes above the clicked block, the soil its placement rule checks.
        BlockPos target = context.getClickedPos().above();
        BlockState pod = this.pod.get().defaultBlockState();
        // Plants only from the top face, into free space, where the pod's own placement rule
        // lets it stand; otherwise nothing is used.
        if (context.getClickedFace() != Direction.UP
            || !level.getBlockState(target).canBeReplaced()
            || !pod.canSurvive(level, target)) {
            return InteractionResult.PASS;
        }
        // Runs on both sides, and every planting takes one pod from the stack.
        level.setBlock(target, pod, Block.UPDATE_ALL);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
