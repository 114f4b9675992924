package alroria;

import terrablender.api.EndBiomeRegistry;

/**
 * The mod's End biome, registered with TerraBlender from onTerraBlenderInitialized.
 */
public final class GreenTiberiumEndBiomes {
    /**
     * Package-private, so only the mod's own package can register the biome.
     */
    static void register() {
        // Among the End highlands, with weight 10 against the other highlands biomes.
        EndBiomeRegistry.registerHighlandsBiome(GreenTiberiumWastelands.ENDER_TIBERIUM_WASTELAND, 10);
    }
}
