// Stand-in for Minecraft, written for this project: targets the nearest attackable entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T candidate;

    /**
     * mustSee is ignored here, while Minecraft uses it to require line of sight to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private double followRange() {
        return this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public boolean canUse() {
        this.candidate = this.mob.level().getEntitiesOfClass(this.targetType, this.mob.getBoundingBox().inflate(followRange()),
                        entity -> entity != this.mob && this.mob.canAttack(entity)).stream()
                .min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
        return this.candidate != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = this.mob.getTarget();
        return target != null && this.mob.canAttack(target) && this.mob.distanceToSqr(target) <= followRange() * followRange();
    }

    @Override
    public void start() {
        this.mob.setTarget(this.candidate);
    }

    @Override
    public void stop() {
        this.mob.setTarget(null);
    }
}
