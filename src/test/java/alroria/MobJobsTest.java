/*
 * Drives the mod's mobs in a running server. It checks spawn rules, spawn eggs, breeding and
 * drops, then the viceroid's hunting and gas, the floater's hover and shock, the ender enderman's
 * targeting and spread, and the infected piglin's guarding and fire. Entities enter the level
 * through add or TestWorld.player, and time moves only through TestWorld.tick, so each assertion
 * reads state after a known number of server ticks. drops and ofType scan the whole level, so they
 * also see whatever earlier steps of the same test left behind.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobJobsTest {
    /**
     * Creates the entity with the NATURAL reason, positions it, then adds it, so it enters the
     * level already at its final place; a null from create would throw at setPos.
     */
    private static <T extends Entity> T add(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.NATURAL);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Deals 1000 damage as a mob attack credited to the entity itself, far above the largest max
     * health set by the eggs (48). The drop checks that follow read the drops without ticking, so
     * the death must take effect within this call.
     */
    private static void kill(ServerLevel level, LivingEntity entity) {
        entity.hurtServer(level, level.damageSources().mobAttack(entity), 1000.0F);
    }

    /**
     * Counts item entities, not items: one dropped stack of 2 counts once.
     */
    private static List<ItemStack> drops(ServerLevel level, Item item) {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item))
                .map(e -> ((ItemEntity) e).getItem()).toList();
    }

    private static List<Entity> ofType(ServerLevel level, EntityType<?> type) {
        return level.getAllEntities().stream().filter(e -> e.getType() == type).toList();
    }

    /**
     * Asks the type's registered placement rule whether a natural spawn is allowed at pos, using
     * the level's own random.
     */
    private static boolean rule(ServerLevel level, EntityType<?> type, BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, pos, level.getRandom());
    }

    @Test
    void spawnRulesEggsBreedingAndFishDrops() {
        ServerLevel level = TestWorld.start().overworld();
        BlockPos ground = new BlockPos(0, 64, 0);
        BlockPos wet = new BlockPos(4, 65, 0);
        // Stone at (0,64,0) makes (0,65,0) dry air on sturdy ground. Stone at (4,64,0) under water
        // at (4,65,0) makes a one-block pool, and (0,66,0) has air below it.
        level.setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(wet.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(wet, Blocks.WATER.defaultBlockState());
        // Land mobs need dry air on sturdy ground, water mobs water.
        for (EntityType<?> type : List.of(TIBERIUM_FIEND, BLUE_TIBERIUM_FIEND, RED_TIBERIUM_FIEND, VICEROID)) {
            assertTrue(rule(level, type, ground.above()));
            assertFalse(rule(level, type, wet));
            assertFalse(rule(level, type, ground.above(2)));
        }
        for (EntityType<?> type : List.of(GREEN_TIBERIUM_INFECTED_FISH, BLUE_TIBERIUM_FISH, RED_TIBERIUM_FISH, TIBERIUM_FLOATER)) {
            assertTrue(rule(level, type, wet));
            assertFalse(rule(level, type, ground.above()));
        }
        // Each egg spawns its own type with the health onInitialize gave it.
        Object[][] eggs = {{TIBERIUM_MUTANT_SPAWN_EGG, TIBERIUM_MUTANT, 30}, {TIBERIUM_TARANTULA_SPAWN_EGG, TIBERIUM_TARANTULA, 24},
                {TIBERIUM_FIEND_SPAWN_EGG, TIBERIUM_FIEND, 28}, {GREEN_TIBERIUM_INFECTED_FISH_SPAWN_EGG, GREEN_TIBERIUM_INFECTED_FISH, 18},
                {TIBERIUM_FLOATER_SPAWN_EGG, TIBERIUM_FLOATER, 36}, {BLUE_TIBERIUM_MUTANT_SPAWN_EGG, BLUE_TIBERIUM_MUTANT, 30},
                {BLUE_TIBERIUM_TARANTULA_SPAWN_EGG, BLUE_TIBERIUM_TARANTULA, 24}, {BLUE_TIBERIUM_FIEND_SPAWN_EGG, BLUE_TIBERIUM_FIEND, 28},
                {BLUE_TIBERIUM_FISH_SPAWN_EGG, BLUE_TIBERIUM_FISH, 18}, {RED_TIBERIUM_MUTANT_SPAWN_EGG, RED_TIBERIUM_MUTANT, 36},
                {RED_TIBERIUM_TARANTULA_SPAWN_EGG, RED_TIBERIUM_TARANTULA, 30}, {RED_TIBERIUM_FIEND_SPAWN_EGG, RED_TIBERIUM_FIEND, 32},
                {RED_TIBERIUM_FISH_SPAWN_EGG, RED_TIBERIUM_FISH, 22}, {VICEROID_SPAWN_EGG, VICEROID, 26},
                {ENDER_TIBERIUM_ENDERMAN_SPAWN_EGG, ENDER_TIBERIUM_ENDERMAN, 48},
                {TIBERIUM_INFECTED_PIGLIN_SPAWN_EGG, TIBERIUM_INFECTED_PIGLIN, 28}, {TIBERIUM_INFECTED_HOGLIN_SPAWN_EGG, TIBERIUM_INFECTED_HOGLIN, 44}};
        // Each egg row holds the egg item, the expected type and the expected max health. All 17
        // types differ, so after each use exactly one entity of that type must exist. For example,
        // the red mutant expects 36 where the green and blue mutants expect 30.
        ServerPlayer player = TestWorld.player(level, 0.5, 65, 2.5);
        for (Object[] egg : eggs) {
            // UseOnContext takes the item from the player's hand, so the egg is put in the main
            // hand before useOn on the stone's top face.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack((Item) egg[0]));
            ((Item) egg[0]).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false)));
            List<Entity> spawned = ofType(level, (EntityType<?>) egg[1]);
            assertEquals(1, spawned.size());
            assertEquals((int) egg[2], ((LivingEntity) spawned.get(0)).getAttributeValue(Attributes.MAX_HEALTH));
        }
        // Each strain breeds its own, whatever the partner, and drops its colour's drop.
        List<EntityType<GreenTiberiumInfectedFish>> fish = List.of(GREEN_TIBERIUM_INFECTED_FISH, BLUE_TIBERIUM_FISH, RED_TIBERIUM_FISH);
        List<Item> fishDrops = List.of(GREEN_TIBERIUM_FISH_DROP, BLUE_TIBERIUM_FISH_DROP, RED_TIBERIUM_FISH_DROP);
        // The same blue fish is the partner for all three strains, so the offspring's type must
        // follow the parent the method is called on.
        GreenTiberiumInfectedFish blue = add(level, BLUE_TIBERIUM_FISH, 4.5, 65, 0.5);
        for (int i = 0; i < 3; i++) {
            GreenTiberiumInfectedFish parent = add(level, fish.get(i), 4.5, 65, 0.5);
            assertSame(fish.get(i), parent.getBreedOffspring(level, blue).getType());
            kill(level, parent);
            // Each strain's drop item is counted on its own, one item entity per kill.
            assertEquals(1, drops(level, fishDrops.get(i)).size());
        }
    }

    @Test
    void viceroidHuntsNonLifeformsConvertsAndDrops() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // A stone strip at y 64 from x -12 to 12 gives ground to the player, viceroid, fiend and
        // zombie.
        for (int x = -12; x <= 12; x++) {
            level.setBlockAndUpdate(new BlockPos(x, 64, 0), Blocks.STONE.defaultBlockState());
        }
        // Added first, the player ticks before the viceroids.
        ServerPlayer player = TestWorld.player(level, 10.5, 65, 0.5);
        Viceroid viceroid = add(level, VICEROID, 0.5, 65, 0.5);
        TiberiumFiend fiend = add(level, TIBERIUM_FIEND, 1.5, 65, 0.5);
        Zombie zombie = add(level, EntityType.ZOMBIE, -3.5, 65, 0.5);
        // With 3 health, the zombie can die from a gas hit within the 50-tick loop below.
        zombie.setHealth(3);
        // The tiny upward velocity makes a zero y after one tick meaningful; without it, zero
        // would hold trivially.
        viceroid.setDeltaMovement(0, 0.005, 0);
        TestWorld.tick(server, 1);
        // The nearer fiend is a lifeform, passed over; no rising on the ground.
        assertSame(zombie, viceroid.getTarget());
        assertEquals(0, viceroid.getDeltaMovement().y);
        // The loop stops once the zombie is removed or after 50 ticks. The removed zombie keeps
        // its last position, which the new viceroid must match exactly, at distance 0.
        for (int i = 0; i < 50 && !zombie.isRemoved(); i++) {
            TestWorld.tick(server, 1);
        }
        // The gas hit kills the zombie, which becomes a viceroid where it stood.
        assertEquals(1, ofType(level, VICEROID).stream().filter(e -> e.distanceToSqr(zombie) == 0).count());
        // Waits up to 100 ticks for the player to fall from 20 health; it must then be at 15 and
        // carry gas sickness.
        for (int i = 0; i < 100 && player.getHealth() == 20; i++) {
            TestWorld.tick(server, 1);
        }
        assertEquals(15, player.getHealth());
        assertTrue(player.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_GAS_SICKNESS)));
        // The fiend, although nearest the viceroid, must still be at full health.
        assertEquals(fiend.getMaxHealth(), fiend.getHealth());
        // A player the gas kills dies as a player: it stays, and no viceroid takes its place.
        int viceroids = ofType(level, VICEROID).size();
        // At 1 health the next gas hit kills the player within the 50-tick bound.
        player.setHealth(1);
        for (int i = 0; i < 50 && !player.isDeadOrDying(); i++) {
            TestWorld.tick(server, 1);
        }
        assertTrue(player.isDeadOrDying() && !player.isRemoved());
        assertEquals(viceroids, ofType(level, VICEROID).size());
        // The viceroid's own death must leave one gas pouch item entity.
        kill(level, viceroid);
        assertEquals(1, drops(level, TIBERIUM_GAS_POUCH).size());
    }

    @Test
    void floaterHoversShocksAndDropsTentacles() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // A lone water block at (60,65,60) holds the swimmer. The swimmer and the idle floater are
        // about 60 to 85 blocks from the player, so only the first floater, 6 blocks away,
        // pursues.
        level.setBlockAndUpdate(new BlockPos(60, 65, 60), Blocks.WATER.defaultBlockState());
        ServerPlayer player = TestWorld.player(level, 6.5, 70, 0.5);
        TiberiumFloater floater = add(level, TIBERIUM_FLOATER, 0.5, 70, 0.5);
        TiberiumFloater swimmer = add(level, TIBERIUM_FLOATER, 60.5, 65, 60.5);
        TiberiumFloater idle = add(level, TIBERIUM_FLOATER, -60.5, 70, -60.5);
        TestWorld.tick(server, 2);
        // Pursuing beyond 4.5 blocks, no shock; gravity off only while pursuing or in water.
        assertSame(player, floater.getTarget());
        assertEquals(20, player.getHealth());
        assertTrue(floater.isNoGravity() && swimmer.isNoGravity());
        assertFalse(idle.isNoGravity());
        // Moving the player 4 blocks from the floater, inside the 4.5 reach, lets one tick deliver
        // the shock: health 20 to 12 and Weakness at amplifier 1.
        player.setPos(floater.getX() + 4, floater.getY(), floater.getZ());
        TestWorld.tick(server, 1);
        assertEquals(12, player.getHealth());
        assertEquals(1, player.getEffect(MobEffects.WEAKNESS).getAmplifier());
        // Thirty floaters are killed at y 90, clear of the others. There must be one tentacle item
        // entity each, and the stack sizes must include both 1 and 2 and nothing else.
        for (int i = 0; i < 30; i++) {
            kill(level, add(level, TIBERIUM_FLOATER, 0.5, 90, 0.5));
        }
        List<ItemStack> tentacles = drops(level, ELECTRIFIED_TENTACLES);
        assertEquals(30, tentacles.size());
        assertEquals(List.of(1, 2), tentacles.stream().map(ItemStack::getCount).distinct().sorted().toList());
    }

    @Test
    void enderEndermanKeepsItsTemperamentAndSpreads() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // This enderman is 40 blocks from the infected group, past the 32-block range, so after
        // the first tick none of them has a target.
        EnderMan far = add(level, EntityType.ENDERMAN, 40.5, 65, 0.5);
        List<EnderTiberiumEnderman> infected = new ArrayList<>();
        // Twenty infected endermen in one spot make both temperaments likely to show: the violent
        // ones must be neither none nor all.
        for (int i = 0; i < 20; i++) {
            infected.add(add(level, ENDER_TIBERIUM_ENDERMAN, 0.5, 65, 0.5));
        }
        TestWorld.tick(server, 1);
        // Nothing to fight beyond 32 blocks.
        assertTrue(infected.stream().allMatch(e -> e.getTarget() == null));
        EnderMan near = add(level, EntityType.ENDERMAN, 5.5, 65, 0.5);
        EnderMan other = add(level, EntityType.ENDERMAN, 10.5, 65, 0.5);
        TestWorld.tick(server, 1);
        List<EnderTiberiumEnderman> violent = infected.stream().filter(e -> e.getTarget() == near).toList();
        assertTrue(violent.size() > 0 && violent.size() < 20);
        // The violent ones take the nearest enderman; the calm ones nothing, tick after tick.
        for (int i = 0; i < 30; i++) {
            TestWorld.tick(server, 1);
            // On each of 30 ticks, the list of infected with a target must equal the violent list,
            // in order. No calm one may gain a target and no violent one may lose it.
            assertEquals(violent, infected.stream().filter(e -> e.getTarget() != null).toList());
        }
        EnderTiberiumEnderman striker = violent.get(0);
        // The hit must turn the struck enderman and the one 5 blocks beyond it against the
        // striker, while the one 35 blocks away stays without a target.
        assertTrue(striker.doHurtTarget(level, near));
        assertTrue(near.getTarget() == striker && other.getTarget() == striker && far.getTarget() == null);
        // At 1 health the next hit kills the near enderman. One new infected enderman, not among
        // the original twenty, must appear exactly where it stood.
        near.setHealth(1);
        striker.doHurtTarget(level, near);
        assertEquals(1, ofType(level, ENDER_TIBERIUM_ENDERMAN).stream()
                .filter(e -> !infected.contains(e) && e.distanceToSqr(near) == 0).count());
    }

    @Test
    void infectedPiglinGuardsAndBurns() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // Unlike add, this goes through the type's spawn, and the piglin must come out fire-immune
        // and holding the sulfuric sword.
        TiberiumInfectedPiglin piglin = TIBERIUM_INFECTED_PIGLIN.spawn(level, new BlockPos(0, 65, 0), EntitySpawnReason.NATURAL);
        assertTrue(piglin.fireImmune());
        assertTrue(piglin.getItemBySlot(EquipmentSlot.MAINHAND).is(SULFURIC_TIBERIUM_SWORD));
        // A survival player 25 blocks away draws no target. A player 3 blocks away is ignored
        // while in creative and becomes the target one tick after switching to survival.
        TestWorld.player(level, 25.5, 65, 0.5);
        TestWorld.tick(server, 1);
        assertNull(piglin.getTarget());
        ServerPlayer player = TestWorld.player(level, 3.5, 65, 0.5);
        player.setGameMode(GameType.CREATIVE);
        TestWorld.tick(server, 1);
        assertNull(piglin.getTarget());
        player.setGameMode(GameType.SURVIVAL);
        TestWorld.tick(server, 1);
        assertSame(player, piglin.getTarget());
        // Its hit: own damage type, attack damage, 3 s of fire unless immune.
        List<DamageSource> sources = new ArrayList<>();
        // This zombie records each DamageSource passed to hurtServer before applying it, so the
        // piglin's damage type can be read back.
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level) {
            @Override
            public boolean hurtServer(ServerLevel at, DamageSource source, float amount) {
                sources.add(source);
                return super.hurtServer(at, source, amount);
            }
        };
        assertTrue(piglin.doHurtTarget(level, zombie));
        assertTrue(sources.get(0).is(TIBERIUM_INFECTED_PIGLIN_DAMAGE));
        // The hit must take 7 health and set 60 fire ticks, which is 3 seconds at 20 ticks per
        // second.
        assertEquals(zombie.getMaxHealth() - 7, zombie.getHealth());
        assertEquals(60, zombie.getRemainingFireTicks());
        // With tiberium immunity for 200 ticks, the player still takes the hit, 20 to 13, but gets
        // no fire.
        player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_IMMUNITY), 200, 0));
        assertTrue(piglin.doHurtTarget(level, player));
        assertEquals(13, player.getHealth());
        assertEquals(0, player.getRemainingFireTicks());
    }
}
