/*
 * An item that fires an instant beam from the player's eyes along the look direction, up to 40
 * blocks or the first block hit. On the server it finds the nearest living, pickable entity whose
 * slightly enlarged box the beam crosses before that stop. It deals 30 player-attack damage to
 * that entity, draws portal particles along the beam and plays cast sounds. Every server use then
 * adds a 20-tick cooldown and costs one durability point, hit or miss.
 */
package alroria;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class EyeOfScrinStaffItem extends Item {
    private static final double RANGE = 40.0;
    private static final float DAMAGE = 30.0F;
    private static final int COOLDOWN_TICKS = 20;

    public EyeOfScrinStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The swing shows on both sides, but the client returns before any beam work.
        player.swing(hand, true);

        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        ServerLevel serverLevel = (ServerLevel) level;
        Vec3 start = player.getEyePosition();
        Vec3 direction = player.getLookAngle().normalize();
        // Traces blocks only, ignoring fluids.
        HitResult blockHit = player.pick(RANGE, 0.0F, false);
        // A miss keeps the full 40-block range; otherwise the beam stops at the block hit point.
        double blockDistance = blockHit.getType() == HitResult.Type.MISS ? RANGE : start.distanceTo(blockHit.getLocation());
        Vec3 beamEnd = start.add(direction.scale(blockDistance));
        LivingEntity hitEntity = null;
        Vec3 hitLocation = null;
        // Squared to match distanceToSqr, so an entity must be strictly nearer than the block stop
        // to be hit.
        double closestDistance = blockDistance * blockDistance;

        // The broad box spans the full range even when a block cuts the beam short; clipping
        // against beamEnd then drops entities behind the block.
        AABB searchBox = player.getBoundingBox().expandTowards(direction.scale(RANGE)).inflate(1.0);
        for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, searchBox,
                entity -> entity != player && entity.isAlive() && entity.isPickable())) {
            // The 0.4 margin widens each target for the zero-width beam.
            AABB candidateBox = candidate.getBoundingBox().inflate(0.4);
            Optional<Vec3> candidateHit = candidateBox.clip(start, beamEnd);
            if (candidateHit.isPresent()) {
                // The smallest squared distance to the entry point wins, so of two entities in
                // line only the nearer one is struck.
                double candidateDistance = start.distanceToSqr(candidateHit.get());
                if (candidateDistance < closestDistance) {
                    hitEntity = candidate;
                    hitLocation = candidateHit.get();
                    closestDistance = candidateDistance;
                }
            }
        }

        if (hitEntity != null) {
            // Cuts the drawn beam off at the struck entity.
            beamEnd = hitLocation;
            hitEntity.hurtServer(serverLevel, serverLevel.damageSources().playerAttack(player), DAMAGE);
            serverLevel.sendParticles(ParticleTypes.PORTAL, hitEntity.getX(), hitEntity.getY() + hitEntity.getBbHeight() * 0.5,
                    hitEntity.getZ(), 36, 0.45, 0.55, 0.45, 0.18);
        }

        // Trace the beam with portal particles from the eye to its end point.
        Vec3 beamVector = beamEnd.subtract(start);
        // About 1.25 bursts per block, never fewer than 5; e.g. a 40-block beam gives 50 steps and
        // a 2-block beam gives 5.
        int steps = Math.max(5, (int) (beamVector.length() * 1.25));
        for (int step = 1; step <= steps; step++) {
            // Steps start at 1, so no burst sits at the eye and the last one lands exactly on the
            // beam end.
            Vec3 point = start.add(beamVector.scale((double) step / steps));
            serverLevel.sendParticles(ParticleTypes.PORTAL, point.x, point.y, point.z,
                    2, 0.06, 0.06, 0.06, 0.02);
        }

        serverLevel.playSound(null, player.blockPosition(), GreenTiberiumWastelands.EYE_OF_SCRIN_STAFF_SOUND,
                SoundSource.PLAYERS, 1.8F, 0.92F);
        serverLevel.playSound(null, player.blockPosition(), SoundEvents.EVOKER_CAST_SPELL,
                SoundSource.PLAYERS, 1.25F, 0.72F);
        serverLevel.playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT,
                SoundSource.PLAYERS, 1.15F, 0.58F);
        if (hitEntity != null) {
            serverLevel.playSound(null, hitEntity.blockPosition(), SoundEvents.END_PORTAL_SPAWN,
                    SoundSource.PLAYERS, 0.9F, 1.45F);
        }

        player.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
        stack.hurtAndBreak(1, player, hand);
        return InteractionResult.SUCCESS;
    }
}
