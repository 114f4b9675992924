/*
 * Defines a water-bound hostile mob and its two AI goals. Each tick, aiStep drops targets that are
 * tiberium lifeforms, turns gravity off while pursuing or submerged, and sprays side particles
 * when on land. With a target, FloatAndShockGoal steers toward it and shocks it on a cooldown.
 * Without one, WaterboundIdleGoal steers toward water or cruises inside it. Both goals move the
 * body only through pulseTowards, which blends the current velocity with a thrust that depends on
 * the swim-pulse phase and on whether the floater is in water.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Hostile water-spawning creature that swims in pulses and shocks nearby targets.
 *
 * <p>Gravity is disabled while in water or while pursuing an attackable target.
 * Out of water it emits cloud particles from both sides of its body.
 */
public final class TiberiumFloater extends Monster {
  /**
   * Squared so it can be compared directly with distanceToSqr without a square root.
   */
  private static final double ATTACK_RANGE_SQR = 4.5D * 4.5D;
  /**
   * Squared 24 blocks, matching the FOLLOW_RANGE attribute; beyond it the combat goal drops the
   * target.
   */
  private static final double PURSUIT_RANGE_SQR = 24.0D * 24.0D;
  /**
   * Ticks between shock attempts, counted down in FloatAndShockGoal.
   */
  private static final int SHOCK_COOLDOWN = 28;
  /**
   * Length in ticks of one swim cycle; pulseTowards treats ticks 0 and 1 of each cycle as the
   * contraction.
   */
  private static final int SWIM_PULSE_TICKS = 12;

  public TiberiumFloater(EntityType<? extends Monster> type, Level level) {
    super(type, level);
    // Gravity starts on; aiStep recomputes it every tick before the vanilla update.
    this.setNoGravity(false);
  }

  public static AttributeSupplier.Builder createFloaterAttributes() {
    return Monster.createMonsterAttributes()
      .add(Attributes.MAX_HEALTH, 36.0D)
      .add(Attributes.ATTACK_DAMAGE, 8.0D)
      .add(Attributes.MOVEMENT_SPEED, 0.32D)
      .add(Attributes.FOLLOW_RANGE, 24.0D);
  }

  @Override
  public float getPickRadius() {
    return 0.8F;
  }

  @Override
  public boolean canBreatheUnderwater() {
    return true;
  }

  @Override
  protected void registerGoals() {
    this.goalSelector.addGoal(1, new FloatAndShockGoal(this));
    this.goalSelector.addGoal(5, new WaterboundIdleGoal(this));
    this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));
  }

  @Override
  public void aiStep() {
    // Cleared before pursuing is computed, so a tiberium lifeform target never switches gravity
    // off.
    if (this.getTarget() != null && GreenTiberiumWastelands.isTiberiumLifeform(this.getTarget())) {
      this.setTarget(null);
    }
    boolean pursuing = this.getTarget() != null && this.canAttack(this.getTarget());
    // Set before super.aiStep so the movement done in that call already uses this tick's gravity.
    this.setNoGravity(pursuing || this.isInWater());
    super.aiStep();

    // Runs only on the server, only out of water and only every fourth tick; sendParticles
    // broadcasts to nearby clients.
    if (!this.isInWater() && this.tickCount % 4 == 0 && this.level() instanceof ServerLevel serverLevel) {
      // Yaw in degrees converted to radians; (cos, sin) scaled by 0.72 is a horizontal offset
      // across the body, mirrored for the second puff.
      float bodyYaw = this.getYRot() * (float) (Math.PI / 180.0D);
      double cos = Mth.cos(bodyYaw) * 0.72D;
      double sin = Mth.sin(bodyYaw) * 0.72D;
      double y = this.getY() + this.getBbHeight() * 0.6D;
      serverLevel.sendParticles(ParticleTypes.CLOUD, this.getX() + cos, y, this.getZ() + sin, 5, 0.10D, 0.12D, 0.10D, 0.035D);
      serverLevel.sendParticles(ParticleTypes.CLOUD, this.getX() - cos, y, this.getZ() - sin, 5, 0.10D, 0.12D, 0.10D, 0.035D);
    }
  }

  @Override
  public boolean canAttack(LivingEntity target) {
    return !GreenTiberiumWastelands.isTiberiumLifeform(target) && super.canAttack(target);
  }

  /**
   * Spawn placement predicate that accepts any position holding water, ignoring the reason and the
   * random source.
   */
  public static boolean canSpawnInWater(EntityType<TiberiumFloater> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
    return level.getFluidState(pos).is(FluidTags.WATER);
  }

  @Override
  public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) {
    // Accepts every level and spawn reason.
    return true;
  }

  @Override
  protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
    super.dropCustomDeathLoot(level, source, killedByPlayer);
    // nextInt(2) yields 0 or 1, so one or two tentacles drop.
    this.spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.ELECTRIFIED_TENTACLES, 1 + this.random.nextInt(2)));
  }

  /**
   * Combat goal: while a target is attackable and within 24 blocks, the floater
   * pulses toward it and shocks it when within 4.5 blocks, applying weakness.
   */
  private static final class FloatAndShockGoal extends Goal {
    private final TiberiumFloater floater;
    /**
     * Ticks until the next shock may fire. It starts at 0, so the first shock can fire at once,
     * and no start() resets it between uses.
     */
    private int cooldown;

    private FloatAndShockGoal(TiberiumFloater floater) {
      this.floater = floater;
      this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
      return this.floater.getTarget() != null;
    }

    @Override
    public boolean canContinueToUse() {
      return this.canUse();
    }

    @Override
    public void tick() {
      LivingEntity target = this.floater.getTarget();
      // Clearing the target here also ends the goal, because canContinueToUse checks only for a
      // target.
      if (target == null || !this.floater.canAttack(target) || this.floater.distanceToSqr(target) > PURSUIT_RANGE_SQR) {
        this.floater.setTarget(null);
        return;
      }

      this.floater.getLookControl().setLookAt(target, 40.0F, 40.0F);
      // Aims at 55% of the target's height rather than its feet, so the floater rises to meet it.
      Vec3 toTarget = target.position().add(0.0D, target.getBbHeight() * 0.55D, 0.0D).subtract(this.floater.position());
      if (toTarget.lengthSqr() > 1.0E-3D) {
        // Thrust is 0.115 in water and 0.085 out of it; the 0.80 drag keeps 80% of the old
        // velocity each tick.
        this.floater.pulseTowards(toTarget, this.floater.isInWater() ? 0.115D : 0.085D, 0.80D);
      }

      // Counts down every active tick, whether or not the target is in reach.
      if (this.cooldown > 0) {
        this.cooldown--;
      }
      // Fires only once the countdown is zero and the target is within 4.5 blocks. For example,
      // after a shock sets it to 28, the next shock becomes possible on the 28th following tick.
      if (this.cooldown == 0 && this.floater.distanceToSqr(target) <= ATTACK_RANGE_SQR && this.floater.level() instanceof ServerLevel level) {
        // Deals a fixed 8 damage as a mob attack; weakness and sparks follow only if hurtServer
        // reports that the hit landed.
        boolean success = target.hurtServer(level, level.damageSources().mobAttack(this.floater), 8.0F);
        if (success) {
          // 100 ticks of Weakness at amplifier 1, which is level II.
          target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1), this.floater);
          level.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY() + target.getBbHeight() * 0.5D, target.getZ(), 18, 0.45D, 0.55D, 0.45D, 0.08D);
        }
        // Reset whether or not the hit landed, so a blocked shock still waits the full cooldown.
        this.cooldown = SHOCK_COOLDOWN;
      }
    }
  }

  /**
   * Idle goal used while there is no target: out of water it heads for the
   * nearest water, in water it cruises between random nearby water blocks.
   */
  private static final class WaterboundIdleGoal extends Goal {
    /**
     * Horizontal ring radius for findNearestWater; the vertical range there is fixed at ±4.
     */
    private static final int WATER_SEARCH_RADIUS = 32;
    private final TiberiumFloater floater;
    /**
     * Current cruising point in water; null forces a new pick.
     */
    private Vec3 destination;
    /**
     * Ticks left before a fresh destination is chosen; it is decremented only inside the repath
     * check.
     */
    private int repathTicks;

    private WaterboundIdleGoal(TiberiumFloater floater) {
      this.floater = floater;
      this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
      return this.floater.getTarget() == null;
    }

    @Override
    public boolean canContinueToUse() {
      return this.floater.getTarget() == null;
    }

    @Override
    public void start() {
      // Forces a fresh destination on the first in-water tick.
      this.destination = null;
      this.repathTicks = 0;
    }

    @Override
    public void tick() {
      // Out of water, the nearest-water search runs every tick and the cruising state is left
      // untouched.
      if (!this.floater.isInWater()) {
        BlockPos water = this.findNearestWater();
        if (water != null) {
          // If no water lies within range, the floater gets no idle thrust at all.
          this.steerTowards(Vec3.atCenterOf(water), 0.085D);
        }
        return;
      }

      // Repaths when there is no destination, when the timer runs out, or when the floater is
      // within about 1.22 blocks of the point (1.5 squared).
      if (this.destination == null || --this.repathTicks <= 0 || this.floater.position().distanceToSqr(this.destination) < 1.5D) {
        BlockPos water = this.findCruisingWater();
        this.destination = water == null ? null : Vec3.atCenterOf(water);
        // Gives 50 to 119 ticks.
        this.repathTicks = 50 + this.floater.getRandom().nextInt(70);
      }

      if (this.destination != null) {
        this.steerTowards(this.destination, 0.065D);
      }
    }

    private void steerTowards(Vec3 point, double speed) {
      Vec3 offset = point.subtract(this.floater.position());
      if (offset.lengthSqr() > 1.0E-3D) {
        // A 0.84 drag gives slightly more glide than the 0.80 used in combat.
        this.floater.pulseTowards(offset, speed, 0.84D);
      }
    }

    private BlockPos findCruisingWater() {
      BlockPos origin = this.floater.blockPosition();
      // Makes 18 random tries in a box 13 wide, 7 tall and 13 deep centred on the floater.
      for (int attempt = 0; attempt < 18; attempt++) {
        BlockPos candidate = origin.offset(
          this.floater.getRandom().nextInt(13) - 6,
          this.floater.getRandom().nextInt(7) - 3,
          this.floater.getRandom().nextInt(13) - 6
        );
        if (this.floater.level().getFluidState(candidate).is(FluidTags.WATER)) {
          return candidate;
        }
      }
      // Falls back to the floater's own block, so the result is never null and an in-water
      // destination is always set.
      return origin;
    }

    // Scans square rings of growing radius (within 4 blocks vertically) and returns the closest water on the first ring that has any.
    private BlockPos findNearestWater() {
      BlockPos origin = this.floater.blockPosition();
      BlockPos closest = null;
      double closestDistance = Double.MAX_VALUE;
      for (int radius = 0; radius <= WATER_SEARCH_RADIUS; radius++) {
        for (int y = -4; y <= 4; y++) {
          for (int x = -radius; x <= radius; x++) {
            // Covers the two ring edges at z = ±radius; the next loop adds the side columns at x =
            // ±radius without repeating the corners.
            for (int z : new int[]{-radius, radius}) {
              BlockPos candidate = origin.offset(x, y, z);
              if (this.floater.level().getFluidState(candidate).is(FluidTags.WATER)) {
                // Among hits on one ring, the smallest squared 3D distance wins, so a hit at a
                // closer height beats a corner.
                double distance = candidate.distSqr(origin);
                if (distance < closestDistance) {
                  closest = candidate.immutable();
                  closestDistance = distance;
                }
              }
            }
          }
          for (int z = -radius + 1; z < radius; z++) {
            for (int x : new int[]{-radius, radius}) {
              BlockPos candidate = origin.offset(x, y, z);
              if (this.floater.level().getFluidState(candidate).is(FluidTags.WATER)) {
                double distance = candidate.distSqr(origin);
                if (distance < closestDistance) {
                  closest = candidate.immutable();
                  closestDistance = distance;
                }
              }
            }
          }
        }
        // Stops at the first radius that has any water; a null after radius 32 means no water was
        // found.
        if (closest != null) {
          return closest;
        }
      }
      return closest;
    }
  }

  // Out of water, most thrust comes in a short burst at the start of each swim pulse; in water it is steady.
  private void pulseTowards(Vec3 offset, double burstSpeed, double drag) {
    // Guards normalize against a near-zero vector.
    if (offset.lengthSqr() <= 1.0E-3D) {
      return;
    }

    Vec3 direction = offset.normalize();
    int pulseAge = this.tickCount % SWIM_PULSE_TICKS;
    boolean contracting = pulseAge == 0 || pulseAge == 1;
    // For example, with burstSpeed 0.085 on land, thrust is 0.085 on the two contracting ticks and
    // 0.0136 on the other ten; in water it is always 0.45 of the speed, such as 0.05175 for 0.115.
    double strength = this.isInWater() ? burstSpeed * 0.45D : contracting ? burstSpeed : burstSpeed * 0.16D;
    // Sideways sway of at most 0.018 per tick; the id term shifts the phase so that separate
    // floaters do not sway in unison.
    double sweep = Mth.sin((this.tickCount + this.getId() * 7) * 0.32D) * 0.018D;
    // (-z, 0, x) is the direction turned 90 degrees in the horizontal plane.
    Vec3 sideways = new Vec3(-direction.z, 0.0D, direction.x).scale(sweep);
    Vec3 current = this.getDeltaMovement();
    // New velocity is the old velocity times drag, plus thrust, plus sway.
    this.setDeltaMovement(current.scale(drag).add(direction.scale(strength)).add(sideways));

    if (this.isInWater() || contracting) {
      // Faces the thrust direction using the yaw convention in which 0 looks along +z; on land
      // this happens only during contraction, so the body turns in jerks.
      this.setYRot((float) (-Mth.atan2(direction.x, direction.z) * (180.0D / Math.PI)));
    }
  }

}
