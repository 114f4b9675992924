/*
 * Reuses the bottle's drinking, with its 40-tick use, glass bottle return and server-only effect,
 * and changes only affect: it strips the five listed tiberium sicknesses, then adds immunity for
 * 6000 ticks.
 */
package alroria;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * Drunk like the liquid tiberium bottles, it clears every tiberium sickness and gives immunity,
 * which nothing else gives.
 */
public final class TiberiumCureItem extends GreenLiquidTiberiumBottleItem {
    /**
     * 6000 ticks is 5 minutes.
     */
    private static final int IMMUNITY_TICKS = 6000;

    public TiberiumCureItem(Properties properties) {
        super(properties);
    }

    @Override
    protected void affect(LivingEntity drinker) {
        // Removing an effect the drinker lacks does nothing, so every listed sickness is cleared
        // whichever is active.
        for (MobEffect sickness : new MobEffect[] {
            GreenTiberiumWastelands.TIBERIUM_SICKNESS,
            GreenTiberiumWastelands.TIBERIUM_SICKNESS_II,
            GreenTiberiumWastelands.TIBERIUM_SICKNESS_III,
            GreenTiberiumWastelands.TIBERIUM_SICKNESS_IV,
            GreenTiberiumWastelands.TIBERIUM_GAS_SICKNESS
        }) {
            drinker.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(sickness));
        }
        // Amplifier 0 means level I; each MobEffect is wrapped as a registry Holder because these
        // calls take holders.
        drinker.addEffect(new MobEffectInstance(
            BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_IMMUNITY),
            IMMUNITY_TICKS,
            0
        ));
    }
}
