// Stand-in for Minecraft, written for this project: now and then walks to a random spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final int interval;

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return this.mob.getRandom().nextInt(this.interval) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        // The target is a random point up to 10 blocks off on x and z at the mob's own height,
        // without Minecraft's search for a reachable spot.
        this.mob.getNavigation().moveTo(
                this.mob.getX() + this.mob.getRandom().nextInt(21) - 10, this.mob.getY(),
                this.mob.getZ() + this.mob.getRandom().nextInt(21) - 10, this.speed);
    }
}
