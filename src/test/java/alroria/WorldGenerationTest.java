/*
 * Checks the mod's world generation against a running server: TerraBlender region temperatures and
 * surface rules, feature placement confined near the origin chunk, and the biome JSON files under
 * data/<MOD_ID>/worldgen. Before each feature is placed, ground fills a stretch of the level with
 * one block and sets one biome. place then runs the feature with ten seeds and diffs a column box
 * to find what changed. The biome-file test follows each biome's features from placed_feature to
 * configured_feature to the feature type, so those three folders must agree.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static net.minecraft.world.level.biome.Climate.Parameter.span;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import org.junit.jupiter.api.Test;
import terrablender.api.EndBiomeRegistry;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

class WorldGenerationTest {
    @Test
    void regionsAndSurfaceRulesMapTheBiomes() {
        TestWorld.start();
        Map<Object, Object> temps = new HashMap<>();
        // Maps each overworld biome to the temperature span of its climate point; if a biome had
        // several points, only the last one would remain in the map.
        Regions.getBiomePoints(RegionType.OVERWORLD).forEach(p -> temps.put(p.getSecond(), p.getFirst().temperature()));
        assertEquals(Map.of(GREEN_TIBERIUM_WASTELAND, span(0.20F, 1.0F),
                TIBERIUM_GRASSLAND, span(-0.48F, 0.18F),
                BLUE_TIBERIUM_WASTELAND, span(-0.78F, -0.42F),
                RED_TIBERIUM_WASTELAND, span(-1.0F, -0.62F),
                TIBERIUM_OCEAN, span(0.30F, 1.0F)), temps);
        // Only the first nether point is read.
        assertEquals(SULFURIC_TIBERIUM_BIOME, Regions.getBiomePoints(RegionType.NETHER).get(0).getSecond());
        assertTrue(EndBiomeRegistry.getHighlandsBiomes().containsKey(ENDER_TIBERIUM_WASTELAND));
        // biome, floor, under floor, stone (to depth 6); surface depth 3
        Object[][] layers = {
                {GREEN_TIBERIUM_WASTELAND, GREEN_IRRADIATED_SOIL, GREEN_IRRADIATED_DIRT, TIBERIUM_INFESTED_STONE},
                {BLUE_TIBERIUM_WASTELAND, BLUE_IRRADIATED_SOIL, BLUE_IRRADIATED_DIRT, BLUE_TIBERIUM_INFESTED_STONE},
                {RED_TIBERIUM_WASTELAND, RED_IRRADIATED_SOIL, RED_IRRADIATED_DIRT, RED_TIBERIUM_INFESTED_STONE},
                {TIBERIUM_OCEAN, GREEN_TIBERIUM_INFESTED_SAND, GREEN_IRRADIATED_DIRT, TIBERIUM_INFESTED_STONE},
                {TIBERIUM_GRASSLAND, VEIN_TIBERIUM_SOIL, VEIN_TIBERIUM_DIRT, Blocks.STONE}};
        SurfaceRules.RuleSource overworld = SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD, MOD_ID);
        for (Object[] layer : layers) {
            Holder<Biome> biome = Biomes.holder((ResourceKey<Biome>) layer[0]);
            // Depth 1 expects the floor block, depths 2 to 4 the under-floor block, and 5 and 6
            // the stone. Depth 7 expects null, except for grassland, whose vanilla stone still
            // matches at 7. For example, depth 3 picks index 2.
            for (int depth = 1; depth <= 7; depth++) {
                Block block = (Block) layer[depth == 1 ? 1 : depth <= 4 ? 2 : 3];
                assertEquals(depth < 7 || block == Blocks.STONE ? block.defaultBlockState() : null, overworld.tryApply(new SurfaceRules.Context(biome, depth, 3)), layer[0] + " at " + depth);
            }
        }
        // Plains gets no block from the mod's rules, so the result must be null.
        assertNull(overworld.tryApply(new SurfaceRules.Context(Biomes.holder(Biomes.PLAINS), 1, 3)));
        SurfaceRules.RuleSource nether = SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.NETHER, MOD_ID);
        assertEquals(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState(),
                nether.tryApply(new SurfaceRules.Context(Biomes.holder(SULFURIC_TIBERIUM_BIOME), 1, 3)));
    }

    @Test
    void featuresPlaceOnlyInsideTheOriginChunk() throws Exception {
        MinecraftServer server = TestWorld.start();
        ServerLevel world = server.overworld();
        ServerLevel nether = server.getLevel(ServerLevel.NETHER);
        ServerLevel end = server.getLevel(ServerLevel.END);
        // sea floor at y 50, water up to 62
        ground(world, 0, -64, 50, Blocks.STONE, TIBERIUM_OCEAN);
        ground(world, 0, 51, 62, Blocks.WATER, TIBERIUM_OCEAN);
        // the spire's origin as its placed feature gives it: the heightmap's height, then the offset
        int originY = 0;
        // Walks the placement modifiers in order. A heightmap entry resets originY to that
        // heightmap's height at (15, 0), a y_spread entry adds its value, and any other entry
        // leaves originY as it is. For example, a heightmap height of 51 followed by y_spread -3
        // gives 48.
        for (JsonElement step : json("/data/" + MOD_ID + "/worldgen/placed_feature/green_tiberium_ocean_spire.json").getAsJsonArray("placement")) {
            JsonObject modifier = step.getAsJsonObject();
            originY = modifier.has("heightmap") ? world.getHeight(Heightmap.Types.valueOf(modifier.get("heightmap").getAsString()), 15, 0)
                    : originY + (modifier.has("y_spread") ? modifier.get("y_spread").getAsInt() : 0);
        }
        place(world, GREEN_TIBERIUM_OCEAN_SPIRE_FEATURE, new BlockPos(15, originY, 0));
        // its crystal foot stands on the sea floor
        assertTrue(world.getBlockState(new BlockPos(15, 51, 0)).is(GREEN_TIBERIUM_CRYSTAL_BLOCK));
        place(world, GREEN_TIBERIUM_OCEAN_FLORA_FEATURE, new BlockPos(15, 51, 0));
        // green wasteland stone to y 120: infested from 5 below its top down (and the next chunk's), then ores
        ground(world, 4, -64, 120, Blocks.STONE, GREEN_TIBERIUM_WASTELAND);
        // ground filled x 62 to 81, so the origin at x 80 in chunk 5 has stone only in columns 80
        // and 81, while the origin at x 79 lies in chunk 4.
        place(world, TIBERIUM_SUBSURFACE_INFESTATION_FEATURE, new BlockPos(79, 120, 0));
        place(world, TIBERIUM_SUBSURFACE_INFESTATION_FEATURE, new BlockPos(80, 120, 0));
        // Column (64, 15) is the corner of chunk 4; infested stone must reach from the bottom at
        // -64 up to 115.
        for (int y : new int[] {-64, 19, 115}) {
            assertTrue(world.getBlockState(new BlockPos(64, y, 15)).is(TIBERIUM_INFESTED_STONE));
        }
        // Every position the ore feature changed must now hold one of the
        // GREEN_TIBERIUM_STONE_ORES blocks.
        place(world, TIBERIUM_STONE_ORE_FEATURE, new BlockPos(79, 120, 0))
                .forEach(pos -> assertTrue(List.of(GREEN_TIBERIUM_STONE_ORES).contains(world.getBlockState(pos).getBlock())));
        // Netherrack up to y 63 under one layer of infested netherrack at 64; the tree is placed
        // on it at 65 and the ore in the top layer itself.
        ground(nether, 0, 0, 63, Blocks.NETHERRACK, SULFURIC_TIBERIUM_BIOME);
        ground(nether, 0, 64, 64, SULFURIC_TIBERIUM_INFESTED_NETHERRACK, SULFURIC_TIBERIUM_BIOME);
        // the tree's canopy may reach the neighbouring chunks
        place(nether, SULFURIC_TIBERIUM_TREE_FEATURE, new BlockPos(15, 65, 0), 1);
        place(nether, SULFURIC_NETHER_ORE_FEATURE, new BlockPos(15, 64, 0));
        // End stone from y 40 to 60; the surface feature is placed on it at 61.
        ground(end, 0, 40, 60, Blocks.END_STONE, ENDER_TIBERIUM_WASTELAND);
        place(end, ENDER_TIBERIUM_SURFACE_FEATURE, new BlockPos(15, 61, 0));
        // a growth on the origin column would stop the tree
        end.removeBlock(new BlockPos(15, 61, 0), false);
        place(end, ENDER_TIBERIUM_CHORUS_TREE_FEATURE, new BlockPos(15, 61, 0));
    }

    @Test
    void biomeFilesNameRegisteredFeaturesAndMobs() throws Exception {
        TestWorld.start();
        String dir = "/data/" + MOD_ID + "/worldgen/";
        Set<String> types = new HashSet<>();
        // The biome folder is listed through a File, which needs the resources as a directory on
        // disk.
        for (String file : new File(getClass().getResource(dir + "biome").toURI()).list()) {
            JsonObject biome = json(dir + "biome/" + file);
            List<String> features = new ArrayList<>();
            // features holds one list of placed-feature ids per generation step. The lists are
            // flattened in step order, so indexOf compares positions across steps as well.
            biome.getAsJsonArray("features").forEach(step -> step.getAsJsonArray().forEach(f -> features.add(f.getAsString())));
            for (String feature : features) {
                // Ids are looked up in this mod's folder by their path only; a missing file leaves
                // a null stream, and reading it fails.
                String configured = json(dir + "placed_feature/" + feature.split(":")[1] + ".json").get("feature").getAsString();
                types.add(json(dir + "configured_feature/" + configured.split(":")[1] + ".json").get("type").getAsString());
            }
            // Every spawner in every category must name a registered entity type; ids rebuilds the
            // set for each spawner.
            biome.getAsJsonObject("spawners").entrySet().forEach(category -> category.getValue().getAsJsonArray().forEach(spawner ->
                    assertTrue(ids(BuiltInRegistries.ENTITY_TYPE).contains(spawner.getAsJsonObject().get("type").getAsString()))));
            int ores = features.indexOf(MOD_ID + ":tiberium_stone_ores");
            int infestation = features.indexOf(MOD_ID + ":tiberium_subsurface_infestation");
            // A biome that lists the stone ores must list the subsurface infestation earlier:
            // infestation at 3 and ores at 5 passes, while ores at 2 with no infestation fails.
            assertTrue(ores < 0 || infestation >= 0 && infestation < ores, file);
        }
        // the biomes name every registered feature and nothing else
        assertEquals(ids(BuiltInRegistries.FEATURE), types);
    }

    /**
     * Keys become 'namespace:path' strings, so they compare directly with the ids read from JSON.
     */
    private static Set<String> ids(Registry<?> registry) {
        return registry.keySet().stream().map(Object::toString).collect(Collectors.toSet());
    }

    private JsonObject json(String path) throws Exception {
        // The leading slash resolves the path from the classpath root; try-with-resources closes
        // the reader after parsing.
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream(path))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // Fills chunk (chunkX, 0) and 2 blocks around with the block; sets the biome.
    private static void ground(ServerLevel level, int chunkX, int minY, int maxY, Block block, ResourceKey<Biome> biome) {
        // The lambda ignores its position, so every position gets this biome, beyond the filled
        // chunk too.
        level.setBiomes(pos -> biome);
        // x runs from chunkX*16-2 to chunkX*16+17 and z from -2 to 17; chunk 4, for example, gives
        // x 62 to 81.
        for (int x = chunkX * 16 - 2; x < chunkX * 16 + 18; x++) {
            for (int z = -2; z < 18; z++) {
                for (int y = minY; y <= maxY; y++) {
                    // Only the client-update flag is passed, so setting these blocks triggers no
                    // neighbour updates.
                    level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }

    private static List<BlockPos> place(ServerLevel level, Feature<NoneFeatureConfiguration> feature, BlockPos origin) {
        return place(level, feature, origin, 0);
    }

    // Places the feature with 10 seeds; returns the blocks it changed near its chunk: some, all within
    // reach chunks of the origin chunk, each plant able to stand where it is.
    private static List<BlockPos> place(ServerLevel level, Feature<NoneFeatureConfiguration> feature, BlockPos origin, int reach) {
        // Shifting right by 4 floors toward negative infinity, so x -1 falls in chunk -1.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        List<BlockPos> box = new ArrayList<>();
        // The box covers the origin chunk plus 8 blocks on each side in x and z, from the level's
        // minimum y up to 139; a change outside it goes unseen.
        for (int x = chunkX * 16 - 8; x < chunkX * 16 + 24; x++) {
            for (int z = chunkZ * 16 - 8; z < chunkZ * 16 + 24; z++) {
                for (int y = level.getMinY(); y < 140; y++) {
                    box.add(new BlockPos(x, y, z));
                }
            }
        }
        // The states are compared by identity below, which works because each block state is one
        // shared instance.
        List<BlockState> before = box.stream().map(level::getBlockState).toList();
        boolean placed = false;
        // Seeds 0 to 9 place on the same origin one after another, each on top of what the earlier
        // ones left; at least one place call must return true.
        for (int seed = 0; seed < 10; seed++) {
            placed |= feature.place(new FeaturePlaceContext<>(level, RandomSource.create(seed), origin, NoneFeatureConfiguration.INSTANCE));
        }
        assertTrue(placed);
        List<BlockPos> changed = IntStream.range(0, box.size()).filter(i -> level.getBlockState(box.get(i)) != before.get(i))
                .mapToObj(box::get).toList();
        assertFalse(changed.isEmpty());
        // A change passes if its chunk lies within reach of the origin chunk on both axes and,
        // when it now holds a BushBlock, that plant can survive there. With reach 0 and origin x
        // 15, a change at x 16 (chunk 1) fails.
        changed.forEach(pos -> assertTrue(Math.abs((pos.getX() >> 4) - chunkX) <= reach && Math.abs((pos.getZ() >> 4) - chunkZ) <= reach
                && (!(level.getBlockState(pos).getBlock() instanceof BushBlock) || level.getBlockState(pos).canSurvive(level, pos)), feature + " at " + pos));
        return changed;
    }
}
