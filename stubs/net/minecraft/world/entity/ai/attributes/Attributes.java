// Stand-in for Minecraft, written for this project: the attributes the mod reads and sets.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = create("max_health", 20.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = create("attack_damage", 2.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.7);
    public static final Holder<Attribute> FOLLOW_RANGE = create("follow_range", 32.0);
    public static final Holder<Attribute> ARMOR = create("armor", 0.0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = create("armor_toughness", 0.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = create("knockback_resistance", 0.0);

    private Attributes() {
    }

    private static Holder<Attribute> create(String name, double defaultValue) {
        // These attributes have no minimum or maximum, unlike Minecraft's ranged attributes, which
        // bound their values.
        return new Holder<>(ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("attribute")),
                Identifier.withDefaultNamespace(name)), new Attribute(name, defaultValue));
    }
}
