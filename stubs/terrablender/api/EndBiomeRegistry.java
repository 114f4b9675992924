// Stand-in for TerraBlender, written for this project: the biomes mods add to the End's highlands, with their weights.
package terrablender.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class EndBiomeRegistry {
    private static final Map<ResourceKey<Biome>, Integer> HIGHLANDS = new LinkedHashMap<>();

    private EndBiomeRegistry() {
    }

    public static void registerHighlandsBiome(ResourceKey<Biome> biome, int weight) {
        HIGHLANDS.put(biome, weight);
    }

    public static Map<ResourceKey<Biome>, Integer> getHighlandsBiomes() {
        return HIGHLANDS;
    }
}
