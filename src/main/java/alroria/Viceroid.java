/*
 * A land monster that attacks any attackable non-lifeform with a short-range gas melee hit and
 * turns what it kills into new Viceroids. Targets come from the nearest-attackable goal, and
 * GasMeleeGoal walks to them and strikes on a cooldown. A killed non-player victim is passed to
 * convertVictim, which swaps it for a fresh Viceroid in the same pose. Outside combat it strolls
 * randomly, and aiStep cancels upward motion while grounded so that it never hops.
 */
package alroria;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public final class Viceroid extends Monster {
  private static final double ATTACK_RADIUS_SQR = 2.0D * 2.0D;
  private static final int ATTACK_COOLDOWN = 14;
  private static final double SKITTER_SPEED = 1.35D;

  public Viceroid(EntityType<? extends Monster> type, Level level) {
    super(type, level);
  }

  @Override
  protected void registerGoals() {
    this.goalSelector.addGoal(2, new GasMeleeGoal(this));
    // Wanders at 1.35 speed, with 18 as the stroll interval passed to RandomStrollGoal.
    this.goalSelector.addGoal(4, new RandomStrollGoal(this, SKITTER_SPEED, 18));
    this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));
  }

  @Override
  public void aiStep() {
    super.aiStep();
    // Runs after super.aiStep and removes any upward velocity left on the ground, such as a jump
    // impulse.
    if (this.onGround()) {
      Vec3 motion = this.getDeltaMovement();
      if (motion.y > 0.0D) {
        this.setDeltaMovement(motion.x, 0.0D, motion.z);
      }
    }
  }

  @Override
  public boolean canAttack(LivingEntity target) {
    return !GreenTiberiumWastelands.isTiberiumLifeform(target) && super.canAttack(target);
  }

  public static boolean canSpawnOnLand(EntityType<Viceroid> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
    // Needs both the spawn block and the one below it to be free of fluid, and the block below to
    // have a sturdy top face.
    return level.getFluidState(pos).isEmpty()
      && level.getFluidState(pos.below()).isEmpty()
      && level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
  }

  @Override
  protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
    super.dropCustomDeathLoot(level, source, killedByPlayer);
    this.spawnAtLocation(level, new ItemStack(GreenTiberiumWastelands.TIBERIUM_GAS_POUCH));
  }

  // Replaces the victim with a new Viceroid at the same position and rotation. Players are not
  // converted: they die and respawn as usual.
  public static void convertVictim(ServerLevel level, LivingEntity victim) {
    // The removed check keeps an already discarded victim from being converted twice.
    if (victim.isRemoved() || victim instanceof Player || GreenTiberiumWastelands.isTiberiumLifeform(victim)) {
      return;
    }
    Viceroid converted = GreenTiberiumWastelands.VICEROID.create(level, EntitySpawnReason.CONVERSION);
    // If creation fails, the victim is left in place untouched.
    if (converted != null) {
      // The pose is copied before discard; the victim is removed before the new entity is added.
      converted.snapTo(victim.getX(), victim.getY(), victim.getZ(), victim.getYRot(), victim.getXRot());
      victim.discard();
      level.addFreshEntity(converted);
    }
  }

  private static final class GasMeleeGoal extends Goal {
    private final Viceroid viceroid;
    private int cooldown;

    private GasMeleeGoal(Viceroid viceroid) {
      this.viceroid = viceroid;
      this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
      return this.viceroid.getTarget() != null;
    }

    @Override
    public boolean canContinueToUse() {
      return this.canUse();
    }

    @Override
    public void tick() {
      LivingEntity target = this.viceroid.getTarget();
      if (target == null || !this.viceroid.canAttack(target)) {
        this.viceroid.setTarget(null);
        return;
      }

      this.viceroid.getLookControl().setLookAt(target, 30.0F, 30.0F);
      // Outside 2 blocks it only navigates, at 1.55 speed, and the cooldown does not count down.
      if (this.viceroid.distanceToSqr(target) > ATTACK_RADIUS_SQR) {
        this.viceroid.getNavigation().moveTo(target, 1.55D);
        return;
      }

      this.viceroid.getNavigation().stop();
      // Counts down only while in reach. After a hit sets 14, the next one comes on the 15th
      // in-reach tick.
      if (this.cooldown > 0) {
        this.cooldown--;
        return;
      }

      if (this.viceroid.level() instanceof ServerLevel level) {
        // A fixed 5 damage from the gas-sickness source, attributed to this Viceroid.
        boolean hurt = target.hurtServer(level, level.damageSources().source(GreenTiberiumWastelands.VICEROID_GAS_SICKNESS_DAMAGE, this.viceroid), 5.0F);
        // The sickness effect only goes on survivors; a killed target is handed to convertVictim instead.
        if (hurt && !target.isDeadOrDying()) {
          target.addEffect(GreenTiberiumWastelands.newViceroidGasSickness(this.viceroid), this.viceroid);
        }
        // Checked separately from the hit result, so a target already dying is converted as well.
        if (target.isDeadOrDying()) {
          Viceroid.convertVictim(level, target);
        }
      }
      // Reset even when the hurt call fails.
      this.cooldown = ATTACK_COOLDOWN;
    }
  }
}
