/*
 * Boots the mod and a server through TestWorld and checks what the entrypoints left behind. It
 * covers the registry contents under MOD_ID, the /tiberium command's replies through the server
 * dispatcher, and the client renderers and two models. Each test starts its own world with
 * TestWorld.start before reading registries or levels, because entity creation and biome lookups
 * need a live ServerLevel. ofMod is the filter that all the registry counts here go through. pose
 * drives a model's setupAnim with a bare render state and reads back the body height and one
 * child's rotation.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.MOD_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;

class LoadAndClientTest {
    /**
     * Walks the whole registry and keeps the entries whose key namespace equals MOD_ID, in the
     * registry's iteration order; the list is empty if nothing is registered there. Callers that
     * compare against List.of(...), such as the placement-rule and sound-event checks, depend on
     * that order.
     */
    private static <T> List<T> ofMod(Registry<T> registry) {
        List<T> values = new ArrayList<>();
        for (T value : registry) {
            if (registry.getKey(value).getNamespace().equals(MOD_ID)) {
                values.add(value);
            }
        }
        return values;
    }

    // The three entrypoints leave every registration under MOD_ID in place.
    @Test
    void loadRegistersEverythingUnderTheModId() {
        ServerLevel level = TestWorld.start().overworld();
        List<Block> blocks = ofMod(BuiltInRegistries.BLOCK);
        // Only a lower bound is checked for blocks; the smaller registries below get exact counts.
        assertTrue(blocks.size() > 100, "blocks: " + blocks.size());
        for (Block block : blocks) {
            // assertInstanceOf returns the cast value, so a block whose asItem does not yield a
            // BlockItem fails here, before getBlock is called.
            BlockItem item = assertInstanceOf(BlockItem.class, block.asItem());
            assertSame(block, item.getBlock());
            assertEquals(BuiltInRegistries.BLOCK.getKey(block), BuiltInRegistries.ITEM.getKey(item));
        }
        List<EntityType<?>> types = ofMod(BuiltInRegistries.ENTITY_TYPE);
        // Each of the 17 types must have default attributes and create an instance of its own
        // type; a null from create would throw at getType.
        assertEquals(17, types.size());
        for (EntityType<?> type : types) {
            assertTrue(DefaultAttributes.hasSupplier(type), type.toString());
            assertSame(type, type.create(level, EntitySpawnReason.COMMAND).getType());
        }
        // Only the green and blue mutants and tarantulas get no placement rule.
        assertEquals(List.of(GreenTiberiumWastelands.TIBERIUM_MUTANT, GreenTiberiumWastelands.TIBERIUM_TARANTULA,
                GreenTiberiumWastelands.BLUE_TIBERIUM_MUTANT, GreenTiberiumWastelands.BLUE_TIBERIUM_TARANTULA),
                types.stream().filter(type -> !SpawnPlacements.hasRule(type)).toList());
        assertEquals(6, ofMod(BuiltInRegistries.MOB_EFFECT).size());
        assertEquals(3, ofMod(BuiltInRegistries.CREATIVE_MODE_TAB).size());
        // The code registers 8 features.
        assertEquals(8, ofMod(BuiltInRegistries.FEATURE).size());
        assertEquals(List.of(GreenTiberiumWastelands.EYE_OF_SCRIN_STAFF_SOUND), ofMod(BuiltInRegistries.SOUND_EVENT));
    }

    // /tiberium locate through the dispatcher, found, not found and an unknown subcommand.
    @Test
    void tiberiumLocateReportsTheNearestGreenWasteland() {
        MinecraftServer server = TestWorld.start();
        List<Component> messages = new ArrayList<>();
        CommandSourceStack source = server.createCommandSourceStack(messages::add);
        // performPrefixedCommand returns the command's result, and 1 is expected when a wasteland
        // is found; the source collects each feedback Component into messages.
        assertEquals(1, server.getCommands().performPrefixedCommand(source, "tiberium locate"));
        String text = messages.get(0).getString();
        // The coordinates are parsed from the reply and may be negative, so a reply such as
        // 'Nearest Green Tiberium Wasteland: -320, 70, 48' gives BlockPos(-320, 70, 48).
        Matcher m = Pattern.compile("Nearest Green Tiberium Wasteland: (-?\\d+), (-?\\d+), (-?\\d+)").matcher(text);
        assertTrue(m.find() && text.contains(MOD_ID + ":green_tiberium_wasteland"), text);
        BlockPos pos = new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        // The parsed position must really lie in the biome, so well-formed but wrong coordinates
        // fail.
        assertTrue(server.overworld().getBiome(pos).is(GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND), text);
        // found at the console's height, the spawn's
        assertEquals(server.overworld().getLevelData().getRespawnData().pos().getY(), pos.getY());

        // The lambda gives plains for any position, which leaves nothing to find, so the same
        // command must now return 0 and send only the not-found line.
        server.overworld().setBiomes(p -> Biomes.PLAINS);
        messages.clear();
        assertEquals(0, server.getCommands().performPrefixedCommand(source, "tiberium locate"));
        assertEquals(List.of("No Green Tiberium Wasteland was found within 6,400 blocks."),
                messages.stream().map(Component::getString).toList());
        // An unknown subcommand must also return 0.
        assertEquals(0, server.getCommands().performPrefixedCommand(source, "tiberium nearest"));
    }

    // Every mod type has a renderer giving MOD_ID:textures/entity/<path>.png; the models animate.
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void clientRenderersGiveTheModTexturesAndModelsAnimate() {
        ServerLevel level = TestWorld.start().overworld();
        // Each mod type's entry in the renderer map is used raw as a LivingEntityRenderer; a type
        // with no renderer would give null and fail at createRenderState.
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = Launcher.logRenderers(level);
        for (EntityType<?> type : ofMod(BuiltInRegistries.ENTITY_TYPE)) {
            LivingEntityRenderer renderer = (LivingEntityRenderer) renderers.get(type);
            // The render state is built from a fresh command-spawned entity at partial tick 0. Its
            // texture must then be MOD_ID:textures/entity/<key path>.png, so a type whose key path
            // is foo maps to textures/entity/foo.png.
            Object state = renderer.createRenderState(type.create(level, EntitySpawnReason.COMMAND), 0.0F);
            assertEquals(GreenTiberiumWastelands.id("textures/entity/" + EntityType.getKey(type).getPath() + ".png"),
                    renderer.getTextureLocation((LivingEntityRenderState) state));
        }
        // The models are baked from their own body layers with no renderer, so only setupAnim
        // runs. Each case pairs a model with the name of a child of its body part.
        ViceroidModel viceroid = new ViceroidModel(ViceroidModel.createBodyLayer().bakeRoot());
        TiberiumFloaterModel floater = new TiberiumFloaterModel(TiberiumFloaterModel.createBodyLayer().bakeRoot());
        for (Object[] c : new Object[][] {{viceroid, "front_lobe"}, {viceroid, "left_lobe"}, {floater, "tentacle_0"}}) {
            // The same model and child are posed at age 0 and at age 10 ticks, and both readings
            // must change between the two.
            float[] rest = pose((EntityModel) c[0], (String) c[1], 0.0F);
            float[] later = pose((EntityModel) c[0], (String) c[1], 10.0F);
            // The body bobs and the part swings.
            assertNotEquals(rest[0], later[0]);
            assertNotEquals(rest[1], later[1]);
        }
    }

    /**
     * Builds a LivingEntityRenderState with only ageInTicks set, runs setupAnim, and reads the
     * body part's y and the named child's rotation. getChild throws on an unknown name, so the
     * case names must match the model's layer.
     */
    private static float[] pose(EntityModel<LivingEntityRenderState> model, String child, float ageInTicks) {
        LivingEntityRenderState state = new LivingEntityRenderState();
        state.ageInTicks = ageInTicks;
        model.setupAnim(state);
        ModelPart body = model.root().getChild("body");
        ModelPart part = body.getChild(child);
        // Summing xRot and zRot lets one value catch a swing on either axis; a change of equal and
        // opposite size on both axes would cancel out.
        return new float[] {body.y, part.xRot + part.zRot};
    }
}
