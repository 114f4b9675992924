package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;

class WorldTickJobsTest {
    /**
     * Short aliases for the first three sickness tiers so the expected effect sets stay readable;
     * tier IV is only used by its full name in the damage test.
     */
    private static final MobEffect I = TIBERIUM_SICKNESS, II = TIBERIUM_SICKNESS_II, III = TIBERIUM_SICKNESS_III;
    /**
     * Counts hazard calls so each call uses a new x ten blocks further along (10, 20, 30...),
     * keeping blocks left by earlier calls at least eight blocks from later players, beyond the
     * one-block reach the hazard checks rely on.
     */
    private int spot;

    /**
     * MobEffectInstance takes a registry Holder rather than the effect itself, so effects are
     * wrapped through the built-in registry first.
     */
    private static Holder<MobEffect> holder(MobEffect effect) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }

    /**
     * Maps instances to their effect types, so assertions compare which sicknesses are present
     * regardless of duration or amplifier.
     */
    private static Set<MobEffect> effects(LivingEntity entity) {
        return entity.getActiveEffects().stream().map(e -> e.getEffect().value()).collect(Collectors.toSet());
    }

    /**
     * Each effect is added for 100 ticks at amplifier 0; called with no arguments the returned
     * setup does nothing, which the hazard test uses as its empty setup.
     */
    private static Consumer<ServerPlayer> sick(MobEffect... effects) {
        return player -> {
            for (MobEffect effect : effects) {
                player.addEffect(new MobEffectInstance(holder(effect), 100, 0));
            }
        };
    }

    /**
     * Expects the pieces in head, chest, legs, feet order; fewer than four throws
     * ArrayIndexOutOfBoundsException and any extra are ignored.
     */
    private static void wear(ServerPlayer player, Item... pieces) {
        player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.HEAD, new ItemStack(pieces[0]));
        player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, new ItemStack(pieces[1]));
        player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.LEGS, new ItemStack(pieces[2]));
        player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.FEET, new ItemStack(pieces[3]));
    }

    // The launcher's world, or the given biomes; spawn set, stone at y 63 and oak leaves at y 68 on each
    // column the search samples near it, then SERVER_STARTED: the shared spawn.
    private static BlockPos spawnAfterStart(BlockPos spawn, Function<BlockPos, ResourceKey<Biome>> biomes) {
        // loadMod returns at once after its first call, so entrypoints and their listeners are set
        // up only once across all three spawn checks.
        Launcher.loadMod();
        ServerLevel level = Launcher.createServer().overworld();
        // Null keeps the region-based biomes createServer assigned; a function overrides them, as
        // the last check does to make every position red wasteland.
        if (biomes != null) {
            level.setBiomes(biomes);
        }
        ((WritableLevelData) level.getLevelData()).setSpawn(new LevelData.RespawnData(GlobalPos.of(level.dimension(), spawn), 0.0F, 0.0F));
        // For spawn (160, 608) x runs 64, 96 ... 256 and z 512 ... 704, seven values each, 49
        // columns in all.
        for (int x = spawn.getX() - 96; x <= spawn.getX() + 96; x += 32) {
            for (int z = spawn.getZ() - 96; z <= spawn.getZ() + 96; z += 32) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
                // With leaves at 68 over stone at 63, the later expectation of y 64 shows the
                // spawn lands on the stone, not on top of the leaves.
                level.setBlock(new BlockPos(x, 68, z), Blocks.OAK_LEAVES.defaultBlockState(), 3);
            }
        }
        // Fired by hand because createServer does not start the server; the listeners therefore
        // see the level exactly as edited above.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(level.getServer());
        // Read back from the level data, so the result is the spawn as the listeners left it, or
        // the one set above if none moved it.
        return level.getLevelData().getRespawnData().pos();
    }

    @Test
    void safeSpawnLeavesModBiomesOnly() {
        // in the launcher's world, a spawn in the green wasteland moves onto the ground of another biome
        BlockPos moved = spawnAfterStart(new BlockPos(160, 70, 608), null);
        // 64 is one above the stone at 63; the next check fails only if the spawn stayed on its
        // original column.
        assertEquals(64, moved.getY());
        assertTrue(moved.getX() != 160 || moved.getZ() != 608, moved.toString());
        // createServer assigns biomes by the same position-based function each time, so a fresh
        // server reports the biome the moved spawn stands in.
        assertNotEquals(MOD_ID, Launcher.createServer().overworld().getBiome(moved).unwrapKey().get().identifier().getNamespace());
        // a spawn outside the mod's biomes is left alone
        assertEquals(new BlockPos(0, 64, 0), spawnAfterStart(new BlockPos(0, 64, 0), null));
        // no other biome within reach: left alone
        assertEquals(new BlockPos(160, 70, 608), spawnAfterStart(new BlockPos(160, 70, 608), p -> RED_TIBERIUM_WASTELAND));
    }

    // A fresh player at feet y 64, the block at the offset, one server tick: the player's effects.
    private Set<MobEffect> hazard(MinecraftServer server, Block block, int dx, int dy, Consumer<ServerPlayer> setup) {
        int x = 10 * ++this.spot;
        ServerPlayer player = TestWorld.player(server.overworld(), x + 0.5, 64, 0.5);
        setup.accept(player);
        // The block sits at feet height 64 plus dy, so dy 0 is the feet block and dy -1 the block
        // under the player.
        server.overworld().setBlock(new BlockPos(x + dx, 64 + dy, 0), block.defaultBlockState(), 2);
        // One tick is all the hazard job gets before the effects are read.
        server.tickServer();
        // The player is removed so it cannot affect later calls; its effect set is still read
        // afterwards.
        player.discard();
        return effects(player);
    }

    @Test
    void hazardsGiveTheStrongestSicknessUnlessProtected() {
        MinecraftServer server = TestWorld.start();
        Consumer<ServerPlayer> none = sick();
        assertEquals(Set.of(I), hazard(server, TIBERIUM_GRASS, 0, 0, none));
        // grass counts only at the feet, flora within one block
        assertEquals(Set.of(), hazard(server, TIBERIUM_GRASS, 1, 0, none));
        assertEquals(Set.of(I), hazard(server, GREEN_TIBERIUM_SEAWEED, 1, 1, none));
        // (-1, -1) is diagonal but within one block on each axis, so it counts, while (2, 0) on
        // the next line is two away and does not.
        assertEquals(Set.of(I), hazard(server, MUTATED_GREEN_TIBERIUM_KELP, -1, -1, none));
        assertEquals(Set.of(), hazard(server, MUTATED_GREEN_TIBERIUM_KELP, 2, 0, none));
        assertEquals(Set.of(I), hazard(server, GREEN_TIBERIUM_POD_STAGE_2, 1, 0, none));
        // blue and the solid green block replace I with II; red replaces I and II with III
        assertEquals(Set.of(II), hazard(server, BLUE_TIBERIUM_CRYSTAL_CLUSTER, 1, 0, sick(I)));
        assertEquals(Set.of(II), hazard(server, GREEN_TIBERIUM_CRYSTAL_BLOCK, 0, -1, sick(I)));
        assertEquals(Set.of(III), hazard(server, RED_TIBERIUM_POD_STAGE_1, 1, 1, sick(I, II)));
        // the full chemical warrior set or immunity: no sickness, I and II cleared; a broken set protects nothing
        Consumer<ServerPlayer> suit = p -> wear(p, CHEMICAL_WARRIOR_HELMET, CHEMICAL_WARRIOR_CHESTPLATE,
                CHEMICAL_WARRIOR_LEGGINGS, CHEMICAL_WARRIOR_BOOTS);
        assertEquals(Set.of(), hazard(server, RED_TIBERIUM_CRYSTAL_CLUSTER, 1, 0, suit.andThen(sick(I, II))));
        // The feet slot holds a helmet item, so the chemical set is incomplete and grass at the
        // feet still gives I.
        assertEquals(Set.of(I), hazard(server, TIBERIUM_GRASS, 0, 0, p -> wear(p, CHEMICAL_WARRIOR_HELMET,
                CHEMICAL_WARRIOR_CHESTPLATE, CHEMICAL_WARRIOR_LEGGINGS, GREEN_TIBERIUM_NETHERITE_HELMET)));
        assertEquals(Set.of(TIBERIUM_IMMUNITY), hazard(server, RED_TIBERIUM_CRYSTAL_CLUSTER, 0, -1, sick(TIBERIUM_IMMUNITY, I, II)));
    }

    @Test
    void netheriteSetsRaiseMaxHealthAndSicken() {
        MinecraftServer server = TestWorld.start();
        Item[][] sets = {
                {GREEN_TIBERIUM_NETHERITE_HELMET, GREEN_TIBERIUM_NETHERITE_CHESTPLATE, GREEN_TIBERIUM_NETHERITE_LEGGINGS, GREEN_TIBERIUM_NETHERITE_BOOTS},
                {BLUE_TIBERIUM_NETHERITE_HELMET, BLUE_TIBERIUM_NETHERITE_CHESTPLATE, BLUE_TIBERIUM_NETHERITE_LEGGINGS, BLUE_TIBERIUM_NETHERITE_BOOTS},
                {RED_TIBERIUM_NETHERITE_HELMET, RED_TIBERIUM_NETHERITE_CHESTPLATE, RED_TIBERIUM_NETHERITE_LEGGINGS, RED_TIBERIUM_NETHERITE_BOOTS}};
        MobEffect[] sickness = {I, II, III};
        // Set i should give max health 24 + 2i and sickness tier i + 1: green 24 with I, blue 26
        // with II, red 28 with III.
        for (int i = 0; i < 3; i++) {
            ServerPlayer player = TestWorld.player(server.overworld(), 100 * i, 64, 0);
            wear(player, sets[i]);
            TestWorld.tick(server, 2);
            assertEquals(24 + 2 * i, player.getMaxHealth());
            assertEquals(Set.of(sickness[i]), effects(player));
            if (i == 2) {
                // set broken: bonus gone and health above the old maximum clamped
                player.setHealth(28);
                // Emptying the boots slot breaks the red set; after one tick the maximum falls
                // from 28 to the base 20 and the health of 28 set above is cut to 20.
                player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.FEET, ItemStack.EMPTY);
                server.tickServer();
                assertEquals(20, player.getMaxHealth());
                assertEquals(20, player.getHealth());
            }
            player.discard();
        }
        // immunity keeps the bonus but not the sickness
        ServerPlayer immune = TestWorld.player(server.overworld(), 500, 64, 0);
        wear(immune, sets[2]);
        sick(TIBERIUM_IMMUNITY).accept(immune);
        server.tickServer();
        assertEquals(28, immune.getMaxHealth());
        assertEquals(Set.of(TIBERIUM_IMMUNITY), effects(immune));
    }

    /**
     * Counts floaters anywhere in the level, so the ocean test sees every spawn, not only those
     * near the player.
     */
    private static long floaters(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e.getType() == TIBERIUM_FLOATER).count();
    }

    @Test
    void oceanFloatersSpawnOnTheBeatWhenNoneIsNear() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // Every position is ocean, so only the water placed below limits where a floater can
        // stand.
        level.setBiomes(p -> TIBERIUM_OCEAN);
        // A water layer from y 59 to 61 over x and z from -40 to 40 surrounds the player standing
        // at y 61.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-40, 59, -40), new BlockPos(40, 61, 40))) {
            level.setBlock(pos, Blocks.WATER.defaultBlockState(), 2);
        }
        // creative, so the floater leaves the player alone
        TestWorld.player(level, 0.5, 61, 0.5).setGameMode(GameType.CREATIVE);
        // None after 399 ticks and one on the 400th shows spawning waits for a 400-tick beat.
        TestWorld.tick(server, 399);
        assertEquals(0, floaters(level));
        server.tickServer();
        assertEquals(1, floaters(level));
        Entity floater = level.getAllEntities().stream().filter(e -> e.getType() == TIBERIUM_FLOATER).findFirst().get();
        // The floater must be in water, which here means inside the placed layer.
        assertTrue(level.getFluidState(floater.blockPosition()).is(FluidTags.WATER));
        // next beat: the one floater is near, no other comes
        TestWorld.tick(server, 400);
        assertEquals(1, floaters(level));
    }

    /**
     * A zombie that records each damage type's message id minus the mod id and one separator
     * character, so the tests can check which damage types hit it; an id shorter than that prefix
     * throws StringIndexOutOfBoundsException.
     */
    private static final class Victim extends Zombie {
        private final List<String> hits = new ArrayList<>();

        /**
         * Max health is raised before setHealth because setHealth clamps to the current maximum,
         * which would cut the 40 of the sturdy victim to the zombie default of 20.
         */
        private Victim(ServerLevel level, float health, MobEffectInstance effect) {
            super(EntityType.ZOMBIE, level);
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
            setHealth(health);
            setPos(3, 64, 7);
            addEffect(effect);
            level.addFreshEntity(this);
        }

        @Override
        public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
            // Recorded before the damage is applied, so a killing hit is still listed.
            this.hits.add(source.type().msgId().substring(MOD_ID.length() + 1));
            return super.hurtServer(level, source, amount);
        }
    }

    @Test
    void sicknessHurtsByTierAndGasConvertsItsKills() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        MobEffect[] tiers = {I, II, III, TIBERIUM_SICKNESS_IV};
        String[] types = {"green", "blue", "red", "red"};
        for (int i = 0; i < 4; i++) {
            // two ticks of 2, 4, 6, 8, each with the tier's damage type
            Victim victim = new Victim(level, 20, new MobEffectInstance(holder(tiers[i]), 2, 0));
            TestWorld.tick(server, 3);
            assertEquals(20 - 4 * (i + 1), victim.getHealth());
            assertEquals(Collections.nCopies(2, types[i] + "_tiberium_sickness"), victim.hits);
            victim.discard();
        }
        // lifeforms are spared and cleared
        Viceroid viceroid = VICEROID.create(level, EntitySpawnReason.COMMAND);
        viceroid.addEffect(new MobEffectInstance(holder(TIBERIUM_SICKNESS_IV), 100, 0));
        viceroid.addEffect(newViceroidGasSickness(null));
        level.addFreshEntity(viceroid);
        server.tickServer();
        // Full health and no effects show the viceroid took no damage and had both effects removed
        // within one tick.
        assertEquals(viceroid.getMaxHealth(), viceroid.getHealth());
        assertEquals(Set.of(), effects(viceroid));
        viceroid.discard();
        // gas: 2 at once, then every 20 ticks, 10 hits in all
        Victim sturdy = new Victim(level, 40, newViceroidGasSickness(null));
        server.tickServer();
        TestWorld.tick(server, 19);
        // After 1 + 19 = 20 ticks only the first hit has landed, so the next comes on the 21st.
        assertEquals(1, sturdy.hits.size());
        TestWorld.tick(server, 300);
        // 320 ticks in all would allow 16 hits at one per 20 ticks, so the count of 10 shows the
        // gas stops; 40 - 10 × 2 leaves 20 health.
        assertEquals(Collections.nCopies(10, "viceroid_gas_sickness"), sturdy.hits);
        assertEquals(20, sturdy.getHealth());
        sturdy.discard();
        // a hit that kills: a viceroid stands in the victim's place
        Victim weak = new Victim(level, 2, newViceroidGasSickness(null));
        server.tickServer();
        assertTrue(weak.isRemoved());
        List<Entity> rest = level.getAllEntities();
        // Earlier victims and the viceroid were discarded, so exactly one entity means the victim
        // was replaced and nothing else spawned.
        assertEquals(1, rest.size());
        assertEquals(VICEROID, rest.get(0).getType());
        // The removed victim's position still reads (3, 64, 7), where its constructor placed it.
        assertEquals(weak.blockPosition(), rest.get(0).blockPosition());
    }
}
