// Stand-in for Fabric Loader on a dedicated server, written for this project: loads the mod from fabric.mod.json, starts a stand-in server and runs console commands from standard input.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixins;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import terrablender.api.EndBiomeRegistry;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.TerraBlenderApi;

public final class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger("Launcher");
    private static final Map<String, Object> ENTRYPOINTS = new LinkedHashMap<>();
    private static boolean loaded;

    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        loadMod();
        MinecraftServer server = startServer();
        logRenderers(server.overworld());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                server.getCommands().performPrefixedCommand(
                        server.createCommandSourceStack(message -> System.out.println(message.getString())), line.trim());
            }
            // The server advances one tick per console line read, unlike a real dedicated server,
            // which ticks twenty times a second whether or not input arrives.
            server.tickServer();
        }
    }

    /**
     * Reads fabric.mod.json, applies its mixin configs and language, then calls the main,
     * terrablender and client entrypoints in that order. Only the first call loads.
     */
    public static synchronized void loadMod() {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject mod;
        try (var reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        Language.getInstance().load(mod.get("id").getAsString());
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Unlike Fabric Loader on a dedicated server, which runs main and server entrypoints but
        // no client ones, this stub runs client entrypoints too; it also calls the terrablender
        // entrypoints itself, which in a real game TerraBlender does.
        for (String kind : new String[] {"main", "terrablender", "client"}) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = ENTRYPOINTS.computeIfAbsent(name.getAsString(), Launcher::instantiate);
                switch (kind) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "terrablender" -> ((TerraBlenderApi) entrypoint).onTerraBlenderInitialized();
                    default -> ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /**
     * A server whose levels take their biomes from the TerraBlender regions, not yet started.
     */
    public static MinecraftServer createServer() {
        MinecraftServer server = new MinecraftServer();
        Regions.collectBiomes(Biomes.REGISTRY);
        server.overworld().setBiomes(pos -> orDefault(Regions.biomeAt(RegionType.OVERWORLD, climate(pos)), Biomes.PLAINS));
        server.getLevel(ServerLevel.NETHER).setBiomes(pos -> orDefault(
                Regions.biomeAt(RegionType.NETHER, climate(pos)[0], climate(pos)[1], 0, 0, 0, 0), Biomes.NETHER_WASTES));
        server.getLevel(ServerLevel.END).setBiomes(pos -> Math.abs(pos.getX()) + Math.abs(pos.getZ()) > 1000
                ? EndBiomeRegistry.getHighlandsBiomes().keySet().stream().findFirst().orElse(Biomes.THE_END) : Biomes.THE_END);
        return server;
    }

    public static MinecraftServer startServer() {
        MinecraftServer server = createServer();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    private static ResourceKey<Biome> orDefault(ResourceKey<Biome> biome, ResourceKey<Biome> fallback) {
        return biome != null ? biome : fallback;
    }

    /**
     * The stand-in's climate: temperature, humidity, continentalness, erosion, depth and weirdness
     * as smooth waves over the map; depth 0 at every height, so each column takes its surface biome.
     */
    private static float[] climate(BlockPos pos) {
        return new float[] {
                (float) Math.sin(pos.getX() / 700.0), (float) Math.cos(pos.getZ() / 900.0),
                (float) Math.sin((pos.getX() + pos.getZ()) / 1500.0), (float) (0.3 * Math.sin(pos.getZ() / 1100.0)),
                0.0F, (float) (0.5 * Math.sin(pos.getX() / 1300.0 + pos.getZ() / 1700.0))};
    }

    /**
     * Creates every registered entity renderer, as the client does, and logs the texture each gives
     * an entity of its type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<EntityType<?>, EntityRenderer<?, ?>> logRenderers(ServerLevel level) {
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRendererRegistry.createRenderers(new EntityRendererProvider.Context());
        renderers.forEach((type, renderer) -> {
            var state = ((EntityRenderer) renderer).createRenderState(type.create(level, EntitySpawnReason.COMMAND), 0.0F);
            LOGGER.info("Renderer for {}: {} with texture {}", EntityType.getKey(type), renderer.getClass().getName(),
                    ((LivingEntityRenderer) renderer).getTextureLocation((LivingEntityRenderState) state));
        });
        return renderers;
    }
}
