/*
 * Fires an instant electric shot on the server. It traces up to 32 blocks from the eye, stops the
 * ray at the first block, damages the nearest living entity the ray crosses and draws a spark line
 * to where the shot ended. The client side only reports success, so hits, particles and sound all
 * come from the server. A three-tick cooldown on the item sets the fire rate.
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

public final class VoltAutoRifleItem extends Item {
    private static final double RANGE = 32.0D;
    private static final int FIRE_DELAY_TICKS = 3;
    private static final float NORMAL_DAMAGE = 7.0F;
    private static final float TIBERIUM_DAMAGE = 28.0F;

    public VoltAutoRifleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        ServerLevel serverLevel = (ServerLevel) level;
        Vec3 start = player.getEyePosition();
        Vec3 look = player.getLookAngle().normalize();
        HitResult blockHit = player.pick(RANGE, 0.0F, false);
        // Capping the ray at the block hit keeps entities behind walls out of reach: a wall 10
        // blocks ahead puts the end point 10 blocks out.
        double maxDistance = blockHit.getType() == HitResult.Type.MISS ? RANGE : start.distanceTo(blockHit.getLocation());
        Vec3 end = start.add(look.scale(maxDistance));
        // This box spans the whole 32-block line plus one block, so it is only a coarse filter
        // before the exact clip test below.
        AABB searchBox = player.getBoundingBox().expandTowards(look.scale(RANGE)).inflate(1.0D);

        LivingEntity target = null;
        Vec3 targetHit = null;
        // Squared distances avoid square roots, and starting at the capped distance squared means
        // only hits in front of the block can win.
        double closest = maxDistance * maxDistance;
        for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, searchBox, entity -> entity != player && entity.isAlive() && entity.isPickable())) {
            // Each box is grown by 0.35 so near misses still count as hits.
            Optional<Vec3> hit = candidate.getBoundingBox().inflate(0.35D).clip(start, end);
            if (hit.isPresent()) {
                double distance = start.distanceToSqr(hit.get());
                if (distance < closest) {
                    closest = distance;
                    target = candidate;
                    targetHit = hit.get();
                }
            }
        }

        if (target != null) {
            end = targetHit;
            float damage = GreenTiberiumWastelands.isElectricVulnerableTiberiumLifeform(target) ? TIBERIUM_DAMAGE : NORMAL_DAMAGE;
            target.hurtServer(serverLevel, serverLevel.damageSources().playerAttack(player), damage);
            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY() + target.getBbHeight() * 0.5D, target.getZ(), 20, 0.38D, 0.45D, 0.38D, 0.12D);
        }

        Vec3 delta = end.subtract(start);
        // There are about 1.5 particles per block and never fewer than 3: a 32-block shot gives 48
        // points and a 1-block shot gives 3. Starting i at 1 leaves no particle at the eye.
        int steps = Math.max(3, (int) (delta.length() * 1.5D));
        for (int i = 1; i <= steps; i++) {
            double progress = i / (double) steps;
            Vec3 point = start.add(delta.scale(progress));
            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, point.x, point.y, point.z, 1, 0.025D, 0.025D, 0.025D, 0.01D);
        }

        serverLevel.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS, 0.35F, 1.65F);
        player.getCooldowns().addCooldown(stack, FIRE_DELAY_TICKS);
        return InteractionResult.SUCCESS;
    }
}
