// Stand-in for Minecraft, written for this project: a count of an item, with its damage and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.properties.components);
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    public int getMaxStackSize() {
        // This is read from the item's settings, while Minecraft reads the stack's own
        // max-stack-size component.
        return getItem().getDefaultMaxStackSize();
    }

    public int getDamageValue() {
        return this.damage;
    }

    public ItemStack copy() {
        return copyWithCount(this.count);
    }

    public ItemStack copyWithCount(int count) {
        // Unlike Minecraft, copying an empty stack gives a new stack rather than EMPTY itself.
        ItemStack copy = new ItemStack(this.item, count);
        copy.damage = this.damage;
        copy.components.putAll(this.components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        return (T) this.components.getOrDefault(type, fallback);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) this.components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        this.components.put(type, value);
    }

    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        hurtAndBreak(amount, entity, LivingEntity.getSlotForHand(hand));
    }

    /**
     * Wears a damageable item down; it breaks at its durability. Creative players wear nothing.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (getItem().getMaxDamage() <= 0 || entity instanceof Player player && player.isCreative()) {
            return;
        }
        // Enchantments such as Unbreaking are not applied here, unlike Minecraft.
        this.damage += amount;
        if (this.damage >= getItem().getMaxDamage()) {
            shrink(1);
            this.damage = 0;
        }
    }

    public InteractionResult useOn(UseOnContext context) {
        // This skips Minecraft's adventure-mode check of which blocks the stack may be placed on.
        return getItem().useOn(context);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public void hurtEnemy(LivingEntity victim, LivingEntity attacker) {
        getItem().hurtEnemy(this, victim, attacker);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
