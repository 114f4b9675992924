// Stand-in for Minecraft, written for this project: the vanilla effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
    public static final Holder<MobEffect> WEAKNESS = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(
            BuiltInRegistries.MOB_EFFECT, Identifier.withDefaultNamespace("weakness"), new MobEffect(MobEffectCategory.HARMFUL, 0x484D48)));

    private MobEffects() {
    }
}
