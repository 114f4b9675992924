// Stand-in for Minecraft, written for this project: one hit's damage type and the entity behind it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(Holder<DamageType> typeHolder, Entity entity) {
    public Entity getEntity() {
        return this.entity;
    }

    public boolean is(ResourceKey<DamageType> type) {
        return this.typeHolder.is(type);
    }

    public DamageType type() {
        return this.typeHolder.value();
    }
}
