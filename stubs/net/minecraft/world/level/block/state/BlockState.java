// Stand-in for Minecraft, written for this project: a block's state (blocks here have one state each).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    private BlockBehaviour.Properties properties() {
        return this.block.properties;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean is(Block other) {
        return this.block == other;
    }

    public boolean isAir() {
        return properties().isAir;
    }

    public boolean canBeReplaced() {
        return properties().replaceable;
    }

    public float getExplosionResistance() {
        return properties().explosionResistance;
    }

    public FluidState getFluidState() {
        return this.block.getFluidState(this);
    }

    /**
     * This stub gives only a full cube or nothing. Minecraft returns the block's own collision
     * shape, which can be partial.
     */
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return properties().hasCollision ? Shapes.block() : Shapes.empty();
    }

    /**
     * Every colliding block is a full cube here, so each of its faces is sturdy.
     */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
        return properties().hasCollision;
    }

    public boolean blocksMotion() {
        return properties().hasCollision;
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.block.randomTick(this, level, pos, random);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.block.canSurvive(this, level, pos);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        this.block.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        this.block.neighborChanged(this, level, pos, neighborBlock, orientation, movedByPiston);
    }

    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
        return this.block.getSignal(this, level, pos, direction);
    }

    @Override
    public String toString() {
        return this.block.toString();
    }
}
