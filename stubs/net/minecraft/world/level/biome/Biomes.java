// Stand-in for Minecraft, written for this project: vanilla biome keys, and the biome registry that binds a mod's biome only when its data file exists.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains");
    public static final ResourceKey<Biome> NETHER_WASTES = key("nether_wastes");
    public static final ResourceKey<Biome> THE_END = key("the_end");
    public static final Registry<Biome> REGISTRY = new Registry<>(Registries.BIOME);

    private Biomes() {
    }

    private static ResourceKey<Biome> key(String path) {
        return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(path));
    }

    /**
     * Minecraft's Biomes class holds only keys, so this lazy binding has no counterpart there.
     */
    public static Holder<Biome> holder(ResourceKey<Biome> key) {
        Identifier id = key.identifier();
        if (!REGISTRY.containsKey(id)) {
            if (!id.getNamespace().equals("minecraft")
                    && Biomes.class.getResource("/data/" + id.getNamespace() + "/worldgen/biome/" + id.getPath() + ".json") == null) {
                throw new IllegalStateException("Unbound biome " + id + ": no data file");
            }
            Registry.register(REGISTRY, key, new Biome());
        }
        return REGISTRY.get(key).orElseThrow();
    }
}
