// Stand-in for Minecraft, written for this project: moves a mob straight toward its destination each tick (no pathfinding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        // Always true here; Minecraft gives false when it finds no path.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public void stop() {
        this.destination = null;
    }

    public boolean isDone() {
        return this.destination == null;
    }

    /**
     * Steps speed times the mob's movement speed toward the destination, arriving when closer.
     */
    public void tick() {
        if (this.destination == null) {
            return;
        }
        Vec3 offset = this.destination.subtract(this.mob.position());
        double step = this.speed * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (offset.length() <= step) {
            this.mob.setPos(this.destination.x, this.destination.y, this.destination.z);
            this.destination = null;
        } else {
            Vec3 next = this.mob.position().add(offset.normalize().scale(step));
            this.mob.setPos(next.x, next.y, next.z);
        }
    }
}
