// Stand-in for Minecraft, written for this project: the item form of a block, placing it against the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return this.block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Minecraft instead places into the clicked block itself when that block is replaceable.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (!level.getBlockState(pos).canBeReplaced() || !this.block.defaultBlockState().canSurvive(level, pos)) {
            return InteractionResult.FAIL;
        }
        level.setBlock(pos, this.block.defaultBlockState(), 3);
        // Unlike Minecraft, this shrinks the stack for creative players too.
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
