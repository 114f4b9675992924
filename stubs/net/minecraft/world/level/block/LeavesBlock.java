// Stand-in for Minecraft, written for this project: a leaves block (a plain block here), which MOTION_BLOCKING_NO_LEAVES skips.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeavesBlock extends Block {
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
