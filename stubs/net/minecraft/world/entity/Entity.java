// Stand-in for Minecraft, written for this project: an entity with a position, a box and a tick; a move sets the position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    /**
     * Seeded from the id, so runs repeat, while Minecraft gives each entity an unseeded random
     * source.
     */
    protected final RandomSource random = RandomSource.create(this.id * 0x9E3779B97F4A7C15L);
    public int tickCount;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public Level level() {
        return this.level;
    }

    public int getId() {
        return this.id;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public void tick() {
        // Motion and gravity are never applied here and fire only counts down, while Minecraft's
        // tick moves the entity and a burning one takes damage.
        this.tickCount++;
        if (this.remainingFireTicks > 0) {
            this.remainingFireTicks--;
        }
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public int getBlockX() {
        return Mth.floor(this.x);
    }

    public int getBlockY() {
        return Mth.floor(this.y);
    }

    public int getBlockZ() {
        return Mth.floor(this.z);
    }

    public Vec3 position() {
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void copyPosition(Entity other) {
        snapTo(other.x, other.y, other.z, other.yRot, other.xRot);
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public float getBbWidth() {
        return this.type.getWidth();
    }

    public float getBbHeight() {
        return this.type.getHeight();
    }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + getBbHeight(), this.z + half);
    }

    public float getEyeHeight() {
        return getBbHeight() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return position().add(0.0, getEyeHeight(), 0.0);
    }

    /**
     * The unit vector the entity looks along, from its pitch and yaw in degrees.
     */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(this.xRot);
        double yaw = Math.toRadians(-this.yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double distanceToSqr(double x, double y, double z) {
        return position().distanceToSqr(new Vec3(x, y, z));
    }

    public double distanceToSqr(Entity other) {
        return position().distanceToSqr(other.position());
    }

    public double distanceToSqr(Vec3 point) {
        return position().distanceToSqr(point);
    }

    public boolean isInWater() {
        return this.level.getFluidState(blockPosition()).is(FluidTags.WATER);
    }

    public boolean onGround() {
        // Worked out from the block just below the feet on each call, while Minecraft keeps a flag
        // that move() sets.
        return !this.level.getBlockState(BlockPos.containing(this.x, this.y - 0.01, this.z))
                .getCollisionShape(this.level, blockPosition()).isEmpty();
    }

    /**
     * Walks the look ray in short steps and returns where it first enters a colliding block.
     */
    public HitResult pick(double range, float partialTick, boolean includeFluids) {
        Vec3 start = getEyePosition();
        Vec3 end = start.add(getLookAngle().scale(range));
        for (double travelled = 0.0; travelled <= range; travelled += 0.05) {
            BlockPos pos = BlockPos.containing(start.add(getLookAngle().scale(travelled)));
            if (!this.level.getBlockState(pos).getCollisionShape(this.level, pos).isEmpty()) {
                var hit = new AABB(pos).clip(start, end);
                if (hit.isPresent()) {
                    // The hit face is always UP and fluids are never hit, whatever includeFluids
                    // says, while Minecraft reports the face struck and can stop at fluids.
                    return new BlockHitResult(hit.get(), Direction.UP, pos, false);
                }
            }
        }
        return BlockHitResult.miss(end, Direction.UP, BlockPos.containing(end));
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public boolean isPickable() {
        return false;
    }

    public float getPickRadius() {
        return 0.0F;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void discard() {
        this.removed = true;
    }

    public boolean fireImmune() {
        return this.type.fireImmune();
    }

    public int getRemainingFireTicks() {
        return this.remainingFireTicks;
    }

    public void igniteForSeconds(float seconds) {
        this.remainingFireTicks = Math.max(this.remainingFireTicks, (int) (seconds * 20.0F));
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        // An empty stack still spawns here, while Minecraft returns null for it and gives the item
        // a pickup delay.
        ItemEntity item = new ItemEntity(level, this.x, this.y, this.z, stack);
        level.addFreshEntity(item);
        return item;
    }
}
