package alroria;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * The green, blue and red liquid tiberium bottles, drunk like a honey bottle. TiberiumCureItem
 * shares this drinking and changes only what the drink does.
 */
public class GreenLiquidTiberiumBottleItem extends Item {
    /**
     * The honey bottle's drinking time, 40 ticks or 2 seconds.
     */
    private static final int DRINK_TICKS = 40;
    /**
     * 200 ticks is 10 seconds of sickness.
     */
    private static final int SICKNESS_TICKS = 200;

    public GreenLiquidTiberiumBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Use starts at once; the bottle is consumed only in finishUsingItem, after DRINK_TICKS.
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return DRINK_TICKS;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity drinker) {
        // Only the effect waits for the server; the stack and bottle handling below run on both
        // sides.
        if (!level.isClientSide()) {
            this.affect(drinker);
        }
        stack.shrink(1);
        // The glass bottle takes the emptied slot, or goes into the inventory when more bottles
        // remain.
        if (stack.isEmpty()) {
            return new ItemStack(Items.GLASS_BOTTLE);
        }
        // A drinker that is not a player gets no bottle back while more remain in the stack.
        if (drinker instanceof Player player) {
            player.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
        }
        return stack;
    }

    /**
     * Server side only. Liquid tiberium gives level IV sickness to anyone but tiberium lifeforms
     * and the immune.
     */
    protected void affect(LivingEntity drinker) {
        if (!GreenTiberiumWastelands.isTiberiumLifeform(drinker)
            && !GreenTiberiumWastelands.hasTiberiumImmunity(drinker)) {
            // Amplifier 0, because level IV is its own effect rather than a higher amplifier.
            drinker.addEffect(new MobEffectInstance(GreenTiberiumWastelands.tiberiumSicknessIvHolder(), SICKNESS_TICKS, 0));
        }
    }
}
