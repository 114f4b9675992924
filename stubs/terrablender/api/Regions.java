// Stand-in for TerraBlender, written for this project: keeps the registered regions and, when a server starts, the biome points they map.
package terrablender.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public final class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();
    private static final Map<RegionType, List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>>> POINTS = new EnumMap<>(RegionType.class);

    private Regions() {
    }

    public static void register(Region region) {
        REGIONS.add(region);
    }

    public static List<Region> get(RegionType type) {
        return REGIONS.stream().filter(region -> region.getType() == type).toList();
    }

    /**
     * Asks every region for its biomes, as a starting server does.
     */
    public static void collectBiomes(Registry<Biome> registry) {
        POINTS.clear();
        for (Region region : REGIONS) {
            region.addBiomes(registry, point -> POINTS.computeIfAbsent(region.getType(), type -> new ArrayList<>()).add(point));
        }
    }

    public static List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> getBiomePoints(RegionType type) {
        return POINTS.getOrDefault(type, List.of());
    }

    /**
     * The mapped biome whose point fits the sampled climate exactly, or null when none does.
     */
    public static ResourceKey<Biome> biomeAt(RegionType type, float... climate) {
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> point : getBiomePoints(type)) {
            // Only an exact fit counts, unlike Minecraft's climate lookup, which takes the nearest
            // point.
            if (point.getFirst().fitness(climate) == 0.0F) {
                return point.getSecond();
            }
        }
        return null;
    }
}
