// Stand-in for Minecraft, written for this project: turns a mob's head toward what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity target, float maxYawChange, float maxPitchChange) {
        // Turns at once, ignoring both limits.
        this.mob.setYRot((float) Math.toDegrees(-Math.atan2(target.getX() - this.mob.getX(), target.getZ() - this.mob.getZ())));
    }
}
