/*
 * A TerraBlender overworld region of weight 6 that adds five biomes, each with temperature,
 * humidity, continentalness, erosion, depth and weirdness ranges and zero offset. All share depth
 * 0, the surface. The four inland biomes share continentalness of roughly 0.35 to 0.98 and are
 * told apart mainly by temperature bands that partly overlap. The ocean alone takes
 * continentalness -1.0 to -0.70.
 */
package alroria;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public final class GreenTiberiumRegion extends Region {
    public GreenTiberiumRegion() {
        super(GreenTiberiumWastelands.id("overworld"), RegionType.OVERWORLD, 6);
    }

    @Override
    public void addBiomes(Registry<Biome> biomeRegistry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // The same surface depth point is passed to every biome.
        addSurfaceWasteland(mapper, Climate.Parameter.point(0.0F));
        addTiberiumGrassland(mapper, Climate.Parameter.point(0.0F));
        addBlueSurfaceWasteland(mapper, Climate.Parameter.point(0.0F));
        addRedSurfaceWasteland(mapper, Climate.Parameter.point(0.0F));
        addTiberiumOcean(mapper, Climate.Parameter.point(0.0F));
    }

    private void addRedSurfaceWasteland(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.Parameter depth) {
        // The coldest band, temperature -1.0 to -0.62, overlapping the blue wasteland between
        // -0.78 and -0.62; continentalness starts at 0.40, slightly further inland than the other
        // three.
        addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(-1.0F, -0.62F),
                Climate.Parameter.span(-0.65F, 0.80F),
                Climate.Parameter.span(0.40F, 0.98F),
                Climate.Parameter.span(-0.10F, 0.90F),
                depth,
                Climate.Parameter.span(-0.90F, 0.90F),
                0.0F
        ), GreenTiberiumWastelands.RED_TIBERIUM_WASTELAND);
    }

    private void addSurfaceWasteland(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.Parameter depth) {
        // The warmest inland band, temperature 0.20 to 1.0, leaving a gap above grassland, which
        // ends at 0.18.
        addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(0.20F, 1.0F),
                Climate.Parameter.span(-0.45F, 0.80F),
                Climate.Parameter.span(0.35F, 0.98F),
                Climate.Parameter.span(-0.10F, 0.90F),
                depth,
                Climate.Parameter.span(-0.85F, 0.85F),
                0.0F
        ), GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND);
    }

    private void addTiberiumGrassland(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.Parameter depth) {
        // Temperature -0.48 to 0.18, overlapping the blue wasteland between -0.48 and -0.42; its
        // weirdness span of -0.65 to 0.65 is the narrowest of the five.
        addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(-0.48F, 0.18F),
                Climate.Parameter.span(-0.50F, 0.70F),
                Climate.Parameter.span(0.35F, 0.98F),
                Climate.Parameter.span(-0.10F, 0.85F),
                depth,
                Climate.Parameter.span(-0.65F, 0.65F),
                0.0F
        ), GreenTiberiumWastelands.TIBERIUM_GRASSLAND);
    }

    private void addBlueSurfaceWasteland(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.Parameter depth) {
        // Temperature -0.78 to -0.42 sits between red wasteland and grassland and overlaps both.
        addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(-0.78F, -0.42F),
                Climate.Parameter.span(-0.50F, 0.65F),
                Climate.Parameter.span(0.35F, 0.98F),
                Climate.Parameter.span(-0.10F, 0.90F),
                depth,
                Climate.Parameter.span(-0.90F, 0.90F),
                0.0F
        ), GreenTiberiumWastelands.BLUE_TIBERIUM_WASTELAND);
    }

    private void addTiberiumOcean(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.Parameter depth) {
        // Continentalness -1.0 to -0.70 never meets the inland biomes' ranges, so the ocean never
        // competes with them; erosion and weirdness cover the full range.
        addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(0.30F, 1.0F),
                Climate.Parameter.span(-0.35F, 1.0F),
                Climate.Parameter.span(-1.0F, -0.70F),
                Climate.Parameter.span(-1.0F, 1.0F),
                depth,
                Climate.Parameter.span(-1.0F, 1.0F),
                0.0F
        ), GreenTiberiumWastelands.TIBERIUM_OCEAN);
    }
}
