/*
 * A melee item that runs the normal hit handling and then, on the server, can set the victim on
 * fire and give it tiberium sickness. Fire applies only when the item is built with
 * inherentFireAspect set to true; sickness skips tiberium lifeforms and entities with tiberium
 * immunity.
 */
package alroria;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class TiberiumCrystalSwordItem extends Item {
    /**
     * At the standard 20 ticks per second, 200 ticks is 10 seconds.
     */
    private static final int SICKNESS_DURATION_TICKS = 200;

    private final boolean inherentFireAspect;

    public TiberiumCrystalSwordItem(Properties properties) {
        this(properties, false);
    }

    public TiberiumCrystalSwordItem(Properties properties, boolean inherentFireAspect) {
        super(properties);
        this.inherentFireAspect = inherentFireAspect;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        super.hurtEnemy(stack, victim, attacker);
        if (!victim.level().isClientSide() && this.inherentFireAspect && !victim.fireImmune()) {
            victim.igniteForSeconds(4.0F);
        }
        if (!victim.level().isClientSide()
            && !GreenTiberiumWastelands.isTiberiumLifeform(victim)
            && !GreenTiberiumWastelands.hasTiberiumImmunity(victim)
        ) {
            victim.addEffect(
                new MobEffectInstance(
                    BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
                        GreenTiberiumWastelands.TIBERIUM_SICKNESS
                    ),
                    SICKNESS_DURATION_TICKS,
                    0
                ),
                attacker
            );
        }
    }
}
