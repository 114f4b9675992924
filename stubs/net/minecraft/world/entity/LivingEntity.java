// Stand-in for Minecraft, written for this project: a living entity with health, effects, attributes, equipment and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int deathTime;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type).createInstances();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.KNOCKBACK_RESISTANCE);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return this.attributes.get(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return this.attributes.get(attribute).getValue();
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    /**
     * Lowers health by the amount; at zero the entity dies and drops its loot.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved() || isDeadOrDying()) {
            return false;
        }
        // Damage is taken off in full, with no armor, effects or invulnerability ticks, unlike
        // Minecraft. Reaching zero only drops loot here, without Minecraft's death handling.
        this.health = Math.max(0.0F, this.health - amount);
        if (isDeadOrDying()) {
            dropCustomDeathLoot(level, source, source.getEntity() instanceof Player);
        }
        return true;
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    /**
     * A stronger or longer instance replaces the one already there; a weaker one is ignored.
     */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        MobEffectInstance current = this.effects.get(instance.getEffect());
        // In this stub a weaker effect is simply refused and the source is ignored. Minecraft
        // keeps a weaker but longer effect hidden, so it takes over when the stronger one ends.
        if (current != null && (current.getAmplifier() > instance.getAmplifier()
                || current.getAmplifier() == instance.getAmplifier() && current.getDuration() >= instance.getDuration())) {
            return false;
        }
        this.effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return this.effects.remove(effect) != null;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return this.effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.effects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return this.effects.values();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(getSlotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(getSlotForHand(hand), stack);
    }

    /**
     * This body is empty, so nothing swings. In Minecraft this starts the arm-swing animation.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {
    }

    public boolean canAttack(LivingEntity target) {
        return target.isAlive() && !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
    }

    public void startUsingItem(InteractionHand hand) {
        this.useItem = getItemInHand(hand);
        this.usedHand = hand;
        this.useItemRemaining = this.useItem.getUseDuration(this);
    }

    public boolean isUsingItem() {
        return !this.useItem.isEmpty();
    }

    @Override
    public void tick() {
        super.tick();
        if (isDeadOrDying()) {
            if (++this.deathTime >= 20) {
                discard();
            }
            return;
        }
        if (level() instanceof ServerLevel level) {
            for (MobEffectInstance instance : new ArrayList<>(this.effects.values())) {
                if (this.effects.get(instance.getEffect()) == instance && !instance.tick(level, this)) {
                    this.effects.remove(instance.getEffect());
                }
            }
        }
        if (isUsingItem() && --this.useItemRemaining <= 0) {
            ItemStack result = this.useItem.finishUsingItem(level(), this);
            this.useItem = ItemStack.EMPTY;
            setItemInHand(this.usedHand, result);
        }
        if (!isDeadOrDying()) {
            aiStep();
        }
    }

    /**
     * Runs the entity's thinking, then moves it by its motion.
     */
    public void aiStep() {
        serverAiStep();
        // Motion is added to the position as it is, with no collision, gravity or friction, unlike
        // Minecraft's movement.
        setPos(getX() + getDeltaMovement().x, getY() + getDeltaMovement().y, getZ() + getDeltaMovement().z);
    }

    protected void serverAiStep() {
    }
}
