// Stand-in for Minecraft, written for this project: builds damage sources; a mod's damage type resolves only from its data file.
package net.minecraft.world.damagesource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public static final ResourceKey<DamageType> PLAYER_ATTACK = vanilla("player_attack");
    public static final ResourceKey<DamageType> MOB_ATTACK = vanilla("mob_attack");
    public static final ResourceKey<DamageType> EXPLOSION = vanilla("explosion");
    private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new HashMap<>();

    private static ResourceKey<DamageType> vanilla(String path) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(path));
    }

    private static Holder<DamageType> type(ResourceKey<DamageType> key) {
        return TYPES.computeIfAbsent(key, k -> {
            Identifier id = k.identifier();
            if (id.getNamespace().equals("minecraft")) {
                // Vanilla types take their path as message id here; in Minecraft these come from
                // data, so player_attack's is player and mob_attack's is mob.
                return new Holder<>(k, new DamageType(id.getPath()));
            }
            InputStream in = DamageSources.class.getResourceAsStream("/data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
            if (in == null) {
                throw new IllegalStateException("Missing damage type " + id);
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Reads only message_id, while Minecraft's damage type also carries scaling,
            // exhaustion and effects from the same file.
            return new Holder<>(k, new DamageType(json.get("message_id").getAsString()));
        });
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(type(key), null);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity attacker) {
        return new DamageSource(type(key), attacker);
    }

    public DamageSource playerAttack(Player player) {
        return source(PLAYER_ATTACK, player);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(MOB_ATTACK, mob);
    }

    public DamageSource explosion(Entity source) {
        return source(EXPLOSION, source);
    }
}
