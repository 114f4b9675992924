/*
 * An enderman variant that, on the server, decides once at random whether it is violent toward
 * ordinary endermen. A violent one targets the nearest ordinary enderman within 32 blocks each AI
 * step. With no such enderman and no current target, it targets a nearby player looking at it.
 * When its hit lands on an ordinary enderman, all ordinary endermen nearby turn on it, and a
 * victim left dead or dying is replaced by a new instance of this variant at its position. A
 * non-violent one returns after the base step and adds nothing.
 */
package alroria;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class EnderTiberiumEnderman extends EnderMan {
    private static final double NOTICE_RANGE_SQR = 32.0 * 32.0;
    /**
     * Minimum cosine between the player's look vector and the direction to this enderman; 0.78
     * admits a view up to about 39 degrees off centre.
     */
    private static final double GLANCE_DOT_PRODUCT = 0.78;

    // Infected endermen roll one fixed temperament for their lifetime.
    private boolean temperamentChosen;
    private boolean violentToEndermen;

    public EnderTiberiumEnderman(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The client runs only the base step, so the roll and all targeting happen server-side.
        if (level().isClientSide()) {
            return;
        }

        if (!this.temperamentChosen) {
            this.violentToEndermen = this.getRandom().nextBoolean();
            this.temperamentChosen = true;
        }

        if (!this.violentToEndermen) {
            return;
        }

        // The box extends 32 blocks on each side and excludes this variant, so infected endermen
        // never target one another; the smallest squared distance wins.
        EnderMan enderman = level().getEntities(this, this.getBoundingBox().inflate(32.0),
                        entity -> entity instanceof EnderMan && !(entity instanceof EnderTiberiumEnderman)).stream()
                .map(entity -> (EnderMan) entity)
                .min(Comparator.comparingDouble(this::distanceToSqr))
                .orElse(null);
        if (enderman != null) {
            // A nearby ordinary enderman replaces any current target, including a player, on every
            // step.
            setTarget(enderman);
            return;
        }

        // With no enderman to fight, a player looking at this enderman becomes its target.
        if (getTarget() != null) {
            // An existing target is kept without repeating the glance test.
            return;
        }

        Player player = level().getNearestPlayer(this, 32.0);
        if (player == null || player.isCreative() || player.isSpectator() || this.distanceToSqr(player) > NOTICE_RANGE_SQR) {
            return;
        }

        // Unit vector from the player's eyes to this enderman's eye height; its dot with the
        // player's unit look vector is the cosine of the angle, e.g. 1.0 when looking straight at
        // it.
        Vec3 toEnderman = this.position().add(0.0, this.getEyeHeight(), 0.0)
                .subtract(player.getEyePosition())
                .normalize();
        Vec3 playerView = player.getLookAngle().normalize();
        if (playerView.dot(toEnderman) >= GLANCE_DOT_PRODUCT) {
            setTarget(player);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hurt = super.doHurtTarget(level, target);

        // Striking a normal enderman turns nearby normal endermen against this one.
        if (this.violentToEndermen && hurt && target instanceof EnderMan enderman
                && !(enderman instanceof EnderTiberiumEnderman)) {
            // Every ordinary enderman in the 32-block box, not just the victim, is set to target
            // this one.
            level.getEntities(this, this.getBoundingBox().inflate(32.0),
                            entity -> entity instanceof EnderMan && !(entity instanceof EnderTiberiumEnderman))
                    .forEach(entity -> ((EnderMan) entity).setTarget(this));
            enderman.setTarget(this);
        }

        if (this.violentToEndermen && hurt && target instanceof EnderMan enderman
                && !(enderman instanceof EnderTiberiumEnderman) && enderman.isDeadOrDying()) {
            // Conversion needs the victim to be dead or dying after the hit; create may return
            // null, and then nothing spawns.
            EnderTiberiumEnderman infectedEnderman = GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN.create(
                    level, EntitySpawnReason.CONVERSION);
            if (infectedEnderman != null) {
                infectedEnderman.copyPosition(enderman);
                level.addFreshEntity(infectedEnderman);
            }
        }

        return hurt;
    }
}
