/*
 * A fire-immune piglin variant that spawns holding a tiberium sword and guards its area. After the
 * vanilla AI step on the server, if it has no target it takes the nearest player within 24 blocks
 * who is in neither creative nor spectator mode. Its hits use a custom damage source with the
 * attack-damage attribute, and they set non-immune living targets on fire for three seconds.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class TiberiumInfectedPiglin extends Piglin {
  private static final double GUARD_RANGE_SQR = 24.0D * 24.0D;

  public TiberiumInfectedPiglin(EntityType<? extends Piglin> type, Level level) {
    super(type, level);
  }

  @Override
  public boolean fireImmune() {
    return true;
  }

  @Override
  protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
    // Sets only the main hand and does not call super, so no other default equipment is added
    // here.
    this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(GreenTiberiumWastelands.SULFURIC_TIBERIUM_SWORD));
  }

  @Override
  public void aiStep() {
    super.aiStep();
    // Runs after super.aiStep, so any target the vanilla brain chose this tick is kept.
    if (!this.level().isClientSide() && this.getTarget() == null) {
      Player player = this.level().getNearestPlayer(this, 24.0D);
      if (player != null && !player.isCreative() && !player.isSpectator() && this.distanceToSqr(player) <= GUARD_RANGE_SQR) {
        this.setTarget(player);
      }
    }
  }

  @Override
  public boolean doHurtTarget(ServerLevel level, Entity target) {
    float amount = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
    // Does not call super; damage is exactly the ATTACK_DAMAGE attribute value under the custom
    // piglin damage source.
    boolean success = target.hurtServer(level, level.damageSources().source(GreenTiberiumWastelands.TIBERIUM_INFECTED_PIGLIN_DAMAGE, this), amount);
    // Fire follows only a hit that landed, and only on living targets without tiberium immunity.
    if (success && target instanceof LivingEntity living && !GreenTiberiumWastelands.hasTiberiumImmunity(living)) {
      living.igniteForSeconds(3.0F);
    }
    return success;
  }
}
