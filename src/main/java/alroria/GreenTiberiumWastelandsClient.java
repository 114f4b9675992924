/*
 * Sets up client-side rendering for the mod's entity types by registering one renderer factory per
 * entity type with Fabric's EntityRendererRegistry. Most mobs reuse a vanilla renderer (zombie,
 * spider, wolf, enderman, piglin, hoglin) through an anonymous subclass whose only change is a
 * getTextureLocation that returns one of the fixed textures below, so the model and animation stay
 * vanilla. The green, blue and red variants differ only in which texture constant they return. The
 * fish, viceroid and floater use the mod's own renderer classes instead.
 */
package alroria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.HoglinRenderer;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.client.renderer.entity.state.HoglinRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

/**
 * Implementing ClientModInitializer makes onInitializeClient the hook Fabric runs on the client
 * side; the class holds no instance state beyond the static texture identifiers.
 */
public class GreenTiberiumWastelandsClient implements ClientModInitializer {
    /**
     * Each identifier is built once when the class loads and is shared by every renderer the
     * factories below create; the path is resolved through GreenTiberiumWastelands.id and must
     * match a texture file shipped in the mod's assets.
     */
    private static final Identifier MUTANT_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/tiberium_mutant.png");
    private static final Identifier TARANTULA_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/tiberium_tarantula.png");
    private static final Identifier FIEND_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/tiberium_fiend.png");
    private static final Identifier BLUE_MUTANT_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/blue_tiberium_mutant.png");
    private static final Identifier BLUE_TARANTULA_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/blue_tiberium_tarantula.png");
    private static final Identifier BLUE_FIEND_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/blue_tiberium_fiend.png");
    private static final Identifier RED_MUTANT_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/red_tiberium_mutant.png");
    private static final Identifier RED_TARANTULA_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/red_tiberium_tarantula.png");
    private static final Identifier RED_FIEND_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/red_tiberium_fiend.png");
    private static final Identifier ENDER_TIBERIUM_ENDERMAN_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/ender_tiberium_enderman.png");
    private static final Identifier TIBERIUM_INFECTED_PIGLIN_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/tiberium_infected_piglin.png");
    private static final Identifier TIBERIUM_INFECTED_HOGLIN_TEXTURE =
        GreenTiberiumWastelands.id("textures/entity/tiberium_infected_hoglin.png");

    @Override
    public void onInitializeClient() {
        // Each register call pairs an entity type with a factory; the factory is handed a renderer
        // context whenever renderers are built and returns a new renderer each time.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_MUTANT,
            context -> new ZombieRenderer(context) {
                // The render state argument is ignored, so every mutant of this type is drawn with
                // the same texture.
                @Override
                public Identifier getTextureLocation(ZombieRenderState state) {
                    return MUTANT_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_TARANTULA,
            context -> new SpiderRenderer(context) {
                // This replaces SpiderRenderer's texture lookup, which takes the plain
                // LivingEntityRenderState rather than a spider-specific state type.
                public Identifier getTextureLocation(LivingEntityRenderState state) {
                    return TARANTULA_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_FIEND,
            context -> new WolfRenderer(context) {
                // Returning a constant takes the texture choice away from the wolf render state,
                // so the fiend shows one image in every state the wolf model renders.
                @Override
                public Identifier getTextureLocation(WolfRenderState state) {
                    return FIEND_TEXTURE;
                }
            });
        // The green, blue and red fish all use the same TiberiumInfectedFishRenderer.create
        // factory, unlike the other colour variants, which each get their own texture constant in
        // this method.
        EntityRendererRegistry.register(GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH,
            TiberiumInfectedFishRenderer::create);
        // The blue registrations repeat the green ones with only the returned texture changed, and
        // the red ones further down follow the same pattern.
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_MUTANT,
            context -> new ZombieRenderer(context) {
                @Override
                public Identifier getTextureLocation(ZombieRenderState state) {
                    return BLUE_MUTANT_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_TARANTULA,
            context -> new SpiderRenderer(context) {
                public Identifier getTextureLocation(LivingEntityRenderState state) {
                    return BLUE_TARANTULA_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_FIEND,
            context -> new WolfRenderer(context) {
                @Override
                public Identifier getTextureLocation(WolfRenderState state) {
                    return BLUE_FIEND_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.BLUE_TIBERIUM_FISH,
            TiberiumInfectedFishRenderer::create);
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_MUTANT,
            context -> new ZombieRenderer(context) {
                @Override
                public Identifier getTextureLocation(ZombieRenderState state) {
                    return RED_MUTANT_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_TARANTULA,
            context -> new SpiderRenderer(context) {
                public Identifier getTextureLocation(LivingEntityRenderState state) {
                    return RED_TARANTULA_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_FIEND,
            context -> new WolfRenderer(context) {
                @Override
                public Identifier getTextureLocation(WolfRenderState state) {
                    return RED_FIEND_TEXTURE;
                }
            });
        EntityRendererRegistry.register(GreenTiberiumWastelands.RED_TIBERIUM_FISH,
            TiberiumInfectedFishRenderer::create);
        // These constructor references only compile if ViceroidRenderer and
        // TiberiumFloaterRenderer each have a constructor that takes the renderer context as its
        // single argument.
        EntityRendererRegistry.register(GreenTiberiumWastelands.VICEROID, ViceroidRenderer::new);
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_FLOATER,
            TiberiumFloaterRenderer::new);
        EntityRendererRegistry.register(GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN,
            context -> new EndermanRenderer(context) {
                @Override
                public Identifier getTextureLocation(EndermanRenderState state) {
                    return ENDER_TIBERIUM_ENDERMAN_TEXTURE;
                }
            });
        // The vanilla piglin model layers are passed for the adult and baby models, and
        // ModelLayers.PIGLIN_ARMOR is passed for both armour arguments, so the infected piglin
        // keeps the ordinary piglin geometry and differs only in its texture.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_INFECTED_PIGLIN,
            context -> new PiglinRenderer(context, ModelLayers.PIGLIN, ModelLayers.PIGLIN_BABY,
                ModelLayers.PIGLIN_ARMOR, ModelLayers.PIGLIN_ARMOR) {
                @Override
                public Identifier getTextureLocation(PiglinRenderState state) {
                    return TIBERIUM_INFECTED_PIGLIN_TEXTURE;
                }
            });
        // The hoglin follows the same pattern: a vanilla renderer whose texture lookup always
        // returns the infected texture.
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_INFECTED_HOGLIN,
            context -> new HoglinRenderer(context) {
                @Override
                public Identifier getTextureLocation(HoglinRenderState state) {
                    return TIBERIUM_INFECTED_HOGLIN_TEXTURE;
                }
            });
    }
}
