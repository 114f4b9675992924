// Stand-in for Minecraft, written for this project: a status effect and its per-tick hooks.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    /**
     * Category and color are ignored here.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /**
     * Returning false ends the effect.
     */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }
}
