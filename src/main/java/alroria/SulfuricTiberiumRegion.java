package alroria;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

/**
 * A TerraBlender nether region holding only the sulfuric tiberium biome.
 */
public final class SulfuricTiberiumRegion extends Region {
    public SulfuricTiberiumRegion() {
        // The final argument is this region's weight compared with other nether regions.
        super(GreenTiberiumWastelands.id("nether"), RegionType.NETHER, 2);
    }

    @Override
    public void addBiomes(Registry<Biome> biomeRegistry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // The sulfuric biome is this region's only biome, so it takes the whole temperature and
        // humidity range; the nether leaves the other parameters at 0, as vanilla nether biomes
        // do.
        addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(-1.0F, 1.0F),
                Climate.Parameter.span(-1.0F, 1.0F),
                Climate.Parameter.point(0.0F),
                Climate.Parameter.point(0.0F),
                Climate.Parameter.point(0.0F),
                Climate.Parameter.point(0.0F),
                0.0F
        ), GreenTiberiumWastelands.SULFURIC_TIBERIUM_BIOME);
    }
}
