/*
 * Checks the mod's items on a running server reached through TestWorld.start(): creative tab
 * order, chest loot added through Fabric's LootTableEvents.MODIFY, pods and hoes used on ground,
 * sword hits, drinks, the two ranged weapons, and brewing. Mobs made by mob stand at y 64 in the
 * level. fire puts a player at the same height facing +Z, so each ranged test lines up a target by
 * sharing the shooter's x and picking its distance in z. Cooldowns and drinks are timed by
 * TestWorld.tick on the same server whose overworld the test uses.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static net.fabricmc.fabric.api.loot.v3.LootTableSource.*;
import static net.minecraft.world.level.storage.loot.BuiltInLootTables.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ItemJobsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private static Holder<MobEffect> effect(MobEffect effect) {
        // getEffect and hasEffect take holders, so each registered effect is wrapped before
        // lookup.
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }

    private static ItemStack water() {
        return PotionContents.createItemStack(Items.POTION, Potions.WATER);
    }

    private static List<Item> tab(CreativeModeTab tab) {
        // The tab is built with default display parameters before it is read. The list keeps tab
        // order, so the equality checks compare order as well as contents.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    private static LootTable loot(ResourceKey<LootTable> key, LootTableSource source) {
        // Every MODIFY listener runs on an empty builder, so the built table holds only the pools
        // the listeners add, and zero pools means that no listener acted.
        LootTable.Builder builder = LootTable.lootTable();
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, null);
        return builder.build();
    }

    private static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        // UseOnContext takes its stack from the player's hand, so the stack is put there first.
        // That keeps the count and damage being asserted on this same object.
        player.setItemInHand(HAND, stack);
        return stack.useOn(new UseOnContext(player, HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false)));
    }

    private static LivingEntity mob(ServerLevel level, EntityType<? extends LivingEntity> type, double x, double z) {
        LivingEntity mob = type.create(level, EntitySpawnReason.COMMAND);
        // Added to the level so that ray casts and entity searches can find the mob.
        mob.setPos(x, 64, z);
        level.addFreshEntity(mob);
        return mob;
    }

    // The player at (x, 64, 0.5) looks along +Z and fires the item once.
    private static ServerPlayer fire(ServerLevel level, Item item, double x) {
        ServerPlayer player = TestWorld.player(level, x, 64, 0.5);
        player.setItemInHand(HAND, new ItemStack(item));
        player.getItemInHand(HAND).use(level, player, HAND);
        return player;
    }

    @Test
    void creativeTabsListTheirItems() {
        TestWorld.start();
        // The weapons tab must list exactly these seven items in this order.
        assertEquals(List.of(GREEN_TIBERIUM_CRYSTAL_SWORD, BLUE_TIBERIUM_CRYSTAL_SWORD, RED_TIBERIUM_CRYSTAL_SWORD,
                SULFURIC_TIBERIUM_SWORD, ENDER_TIBERIUM_CRYSTAL_STAFF, EYE_OF_SCRIN_STAFF, VOLT_AUTO_RIFLE),
                tab(TIBERIUM_WEAPONS_TAB));
        // The ore tab lists, in order, the three colours' stone-ore arrays, flattened, and then
        // the three nether blocks, each as its block item.
        List<Item> ores = Stream.of(GREEN_TIBERIUM_STONE_ORES, BLUE_TIBERIUM_STONE_ORES, RED_TIBERIUM_STONE_ORES,
                new Block[] {SULFURIC_TIBERIUM_INFESTED_NETHERRACK, SULFURIC_TIBERIUM_NETHER_GOLD_ORE,
                    SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE})
                .flatMap(Stream::of).map(Block::asItem).toList();
        assertEquals(ores, tab(TIBERIUM_ORES_TAB));
        // 163 listed entries, the shard twice: each once, blocks as their own block items.
        List<Item> main = tab(TIBERIUM_CREATIVE_TAB);
        assertEquals(162, main.size());
        assertEquals(GREEN_IRRADIATED_SOIL.asItem(), main.get(0));
        assertFalse(main.contains(Items.AIR));
        // The stage-1 pod block is listed through its block item, in addition to the separate pod
        // item.
        assertTrue(main.contains(GREEN_TIBERIUM_POD_STAGE_1.asItem()) && main.contains(GREEN_TIBERIUM_POD));
    }

    @Test
    void namedChestTablesGainOneTemplatePool() {
        TestWorld.start();
        for (ResourceKey<LootTable> key : List.of(DESERT_PYRAMID, JUNGLE_TEMPLE, WOODLAND_MANSION,
                VILLAGE_ARMORER, VILLAGE_TOOLSMITH, VILLAGE_WEAPONSMITH)) {
            // Each of the six built-in chest tables, loaded from the vanilla source, gains exactly
            // one pool.
            assertEquals(1, loot(key, VANILLA).getPools().size());
        }
        LootTable table = loot(JUNGLE_TEMPLE, VANILLA);
        // The seed is fixed at 7, so the 300 rolls come out the same on every run.
        RandomSource random = RandomSource.create(7);
        Set<Item> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            List<ItemStack> drops = new ArrayList<>();
            table.getRandomItems(random, drops::add);
            // Each roll gives exactly one stack, and over all rolls the three colour templates
            // appear and nothing else.
            assertEquals(1, drops.size());
            seen.add(drops.get(0).getItem());
        }
        assertEquals(Set.of(GREEN_TIBERIUM_UPGRADE_TEMPLATE, BLUE_TIBERIUM_UPGRADE_TEMPLATE, RED_TIBERIUM_UPGRADE_TEMPLATE), seen);
        // Other tables, and named ones not built in, stay as they are.
        assertTrue(loot(SIMPLE_DUNGEON, VANILLA).getPools().isEmpty());
        assertTrue(loot(DESERT_PYRAMID, DATA_PACK).getPools().isEmpty());
    }

    @Test
    void podItemsPlantTheirPodOnlyOnSuitableGround() {
        ServerLevel level = TestWorld.start().overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 70, 0.5);
        Item[] items = {GREEN_TIBERIUM_POD, BLUE_TIBERIUM_POD, RED_TIBERIUM_POD, ENDER_TIBERIUM_CRYSTAL_POD, SULFURIC_TIBERIUM_POD};
        Block[] grounds = {GREEN_IRRADIATED_SOIL, BLUE_IRRADIATED_SOIL, RED_IRRADIATED_SOIL, ENDER_TIBERIUM_END_STONE,
            SULFURIC_TIBERIUM_INFESTED_NETHERRACK};
        Block[] pods = {GREEN_TIBERIUM_POD_STAGE_1, BLUE_TIBERIUM_POD_STAGE_1, RED_TIBERIUM_POD_STAGE_1,
            ENDER_TIBERIUM_POD_STAGE_1, SULFURIC_TIBERIUM_POD_STAGE_1};
        for (int i = 0; i < items.length; i++) {
            // The grounds stand 3 apart in x. The pod goes on the block above each one, at y 65.
            BlockPos ground = new BlockPos(i * 3, 64, 0);
            level.setBlock(ground, grounds[i].defaultBlockState(), 3);
            ItemStack stack = new ItemStack(items[i], 2);
            assertEquals(InteractionResult.SUCCESS, useOn(player, stack, ground, Direction.UP));
            assertTrue(level.getBlockState(ground.above()).is(pods[i]));
            // Planting uses one pod from the stack of two.
            assertEquals(1, stack.getCount());
        }
        // Stone, or a side face of good soil: nothing planted, nothing used.
        BlockPos stone = new BlockPos(0, 64, 5);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(GREEN_TIBERIUM_POD, 2);
        assertEquals(InteractionResult.PASS, useOn(player, stack, stone, Direction.UP));
        // Clicking the north face of the first colour's soil at (0, 64, 0) passes too, so only the
        // top face plants.
        assertEquals(InteractionResult.PASS, useOn(player, stack, new BlockPos(0, 64, 0), Direction.NORTH));
        assertTrue(level.getBlockState(stone.above()).isAir());
        // Both refused clicks left the stack untouched at 2.
        assertEquals(2, stack.getCount());
    }

    @Test
    void hoesTurnDirtAndGrassIntoTheirSoil() {
        ServerLevel level = TestWorld.start().overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 70, 0.5);
        Item[] hoes = {GREEN_TIBERIUM_CRYSTAL_HOE, BLUE_TIBERIUM_CRYSTAL_HOE, RED_TIBERIUM_CRYSTAL_HOE};
        Block[] soils = {GREEN_IRRADIATED_SOIL, BLUE_IRRADIATED_SOIL, RED_IRRADIATED_SOIL};
        for (int i = 0; i < 3; i++) {
            BlockPos pos = new BlockPos(i * 3, 64, 0);
            // The blue hoe is tried on grass and the other two on dirt, so both grounds are
            // covered.
            level.setBlock(pos, (i == 1 ? Blocks.GRASS_BLOCK : Blocks.DIRT).defaultBlockState(), 3);
            ItemStack hoe = new ItemStack(hoes[i]);
            assertEquals(InteractionResult.SUCCESS, useOn(player, hoe, pos, Direction.UP));
            assertTrue(level.getBlockState(pos).is(soils[i]));
            // Each successful till costs exactly 1 durability.
            assertEquals(1, hoe.getDamageValue());
        }
        // Stone, and dirt under a block, pass untouched.
        BlockPos stone = new BlockPos(0, 64, 5);
        BlockPos covered = new BlockPos(3, 64, 5);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(covered, Blocks.DIRT.defaultBlockState(), 3);
        level.setBlock(covered.above(), Blocks.STONE.defaultBlockState(), 3);
        ItemStack hoe = new ItemStack(GREEN_TIBERIUM_CRYSTAL_HOE);
        assertEquals(InteractionResult.PASS, useOn(player, hoe, stone, Direction.UP));
        // Dirt with stone on top of it is refused, just like the stone itself.
        assertEquals(InteractionResult.PASS, useOn(player, hoe, covered, Direction.UP));
        assertTrue(level.getBlockState(stone).is(Blocks.STONE) && level.getBlockState(covered).is(Blocks.DIRT));
        // Neither refusal damaged the hoe.
        assertEquals(0, hoe.getDamageValue());
    }

    @Test
    void swordsSickenOrdinaryVictims() {
        ServerLevel level = TestWorld.start().overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        Holder<MobEffect> sickness = effect(TIBERIUM_SICKNESS);
        for (Item sword : List.of(GREEN_TIBERIUM_CRYSTAL_SWORD, BLUE_TIBERIUM_CRYSTAL_SWORD, RED_TIBERIUM_CRYSTAL_SWORD)) {
            // Each sword hits a fresh zombie. The sickness lasts 200 ticks at level 0, and the
            // zombie does not catch fire.
            LivingEntity zombie = mob(level, EntityType.ZOMBIE, 0.5, 2);
            new ItemStack(sword).hurtEnemy(zombie, player);
            MobEffectInstance sick = zombie.getEffect(sickness);
            assertEquals(200, sick.getDuration());
            assertEquals(0, sick.getAmplifier());
            assertEquals(0, zombie.getRemainingFireTicks());
        }
        // The sulfuric sword also burns 4 s, lifeforms included; lifeforms and the immune stay well.
        ItemStack sulfuric = new ItemStack(SULFURIC_TIBERIUM_SWORD);
        LivingEntity zombie = mob(level, EntityType.ZOMBIE, 0.5, 2);
        LivingEntity mutant = mob(level, TIBERIUM_MUTANT, 0.5, 2);
        LivingEntity immune = mob(level, EntityType.ZOMBIE, 0.5, 2);
        LivingEntity piglin = mob(level, TIBERIUM_INFECTED_PIGLIN, 0.5, 2);
        // This zombie is given immunity for 100 ticks before the hit, so it is the immune victim.
        immune.addEffect(new MobEffectInstance(effect(TIBERIUM_IMMUNITY), 100, 0));
        for (LivingEntity victim : List.of(zombie, mutant, immune, piglin)) {
            sulfuric.hurtEnemy(victim, player);
        }
        assertTrue(zombie.hasEffect(sickness) && piglin.hasEffect(sickness));
        assertFalse(mutant.hasEffect(sickness) || immune.hasEffect(sickness));
        // Burning lasts 80 ticks, which is 4 seconds, and the mutant burns as well. The piglin
        // does not.
        assertEquals(80, zombie.getRemainingFireTicks());
        assertEquals(80, mutant.getRemainingFireTicks());
        assertEquals(0, piglin.getRemainingFireTicks());
    }

    @Test
    void drinksSickenOrCure() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        Holder<MobEffect> sicknessIv = effect(TIBERIUM_SICKNESS_IV);
        player.setItemInHand(HAND, new ItemStack(GREEN_LIQUID_TIBERIUM_BOTTLE));
        // use only starts drinking; the 40 server ticks let the drink finish.
        player.getItemInHand(HAND).use(level, player, HAND);
        TestWorld.tick(server, 40);
        assertTrue(player.hasEffect(sicknessIv));
        // Once the drink is done, the hand holds an empty glass bottle.
        assertTrue(player.getItemInHand(HAND).is(Items.GLASS_BOTTLE));
        // The cure clears every sickness and gives immunity.
        player.addEffect(new MobEffectInstance(effect(TIBERIUM_SICKNESS), 100, 0));
        player.addEffect(new MobEffectInstance(effect(TIBERIUM_GAS_SICKNESS), 100, 0));
        // finishUsingItem is called directly, skipping the drinking ticks, and returns a glass
        // bottle.
        ItemStack back = new ItemStack(TIBERIUM_CURE).finishUsingItem(level, player);
        assertTrue(back.is(Items.GLASS_BOTTLE));
        assertTrue(player.hasEffect(effect(TIBERIUM_IMMUNITY)));
        for (MobEffect sickness : List.of(TIBERIUM_SICKNESS, TIBERIUM_SICKNESS_IV, TIBERIUM_GAS_SICKNESS)) {
            assertFalse(player.hasEffect(effect(sickness)));
        }
        // Now immune, a bottle from a stack of two sickens nothing; its glass bottle joins the inventory.
        player.setItemInHand(HAND, ItemStack.EMPTY);
        ItemStack two = new ItemStack(BLUE_LIQUID_TIBERIUM_BOTTLE, 2);
        // From a stack of two, the same stack comes back with one bottle fewer.
        assertSame(two, two.finishUsingItem(level, player));
        assertEquals(1, two.getCount());
        assertFalse(player.hasEffect(sicknessIv));
        assertTrue(player.getInventory().contains(stack -> stack.is(Items.GLASS_BOTTLE)));
    }

    @Test
    void eyeOfScrinStaffStrikesTheFirstMobBeforeAnyBlock() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // Hit: the nearer of two mobs in line takes 30.
        LivingEntity near = mob(level, TIBERIUM_INFECTED_HOGLIN, 0.5, 6.5);
        LivingEntity far = mob(level, TIBERIUM_INFECTED_HOGLIN, 0.5, 12.5);
        ServerPlayer hit = fire(level, EYE_OF_SCRIN_STAFF, 0.5);
        assertEquals(near.getMaxHealth() - 30, near.getHealth());
        assertEquals(far.getMaxHealth(), far.getHealth());
        // A stone block in front of the target shields it.
        level.setBlock(new BlockPos(20, 65, 5), Blocks.STONE.defaultBlockState(), 3);
        LivingEntity shielded = mob(level, TIBERIUM_INFECTED_HOGLIN, 20.5, 10.5);
        fire(level, EYE_OF_SCRIN_STAFF, 20.5);
        assertEquals(shielded.getMaxHealth(), shielded.getHealth());
        // Miss: a mob beyond 40 blocks is out of reach.
        LivingEntity distant = mob(level, TIBERIUM_INFECTED_HOGLIN, 40.5, 45.5);
        ServerPlayer miss = fire(level, EYE_OF_SCRIN_STAFF, 40.5);
        assertEquals(distant.getMaxHealth(), distant.getHealth());
        // Hit or miss: 1 durability and a 20-tick cooldown.
        for (ServerPlayer player : List.of(hit, miss)) {
            // A hit and a miss each cost exactly 1 durability.
            assertEquals(1, player.getItemInHand(HAND).getDamageValue());
        }
        TestWorld.tick(server, 19);
        // After 19 ticks both staffs are still cooling; on the 20th tick the missing one is ready
        // again.
        assertTrue(hit.getCooldowns().isOnCooldown(hit.getItemInHand(HAND)));
        assertTrue(miss.getCooldowns().isOnCooldown(miss.getItemInHand(HAND)));
        TestWorld.tick(server, 1);
        assertFalse(miss.getCooldowns().isOnCooldown(miss.getItemInHand(HAND)));
    }

    @Test
    void voltRifleHitsHarderOnVulnerableLifeforms() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        LivingEntity zombie = mob(level, EntityType.ZOMBIE, 0.5, 10.5);
        LivingEntity mutant = mob(level, TIBERIUM_MUTANT, 20.5, 10.5);
        LivingEntity floater = mob(level, TIBERIUM_FLOATER, 40.5, 10.5);
        // Three lanes, 20 apart in x, keep each shot to its own target.
        ServerPlayer player = fire(level, VOLT_AUTO_RIFLE, 0.5);
        fire(level, VOLT_AUTO_RIFLE, 20.5);
        fire(level, VOLT_AUTO_RIFLE, 40.5);
        assertEquals(zombie.getMaxHealth() - 7, zombie.getHealth());
        // The mutant takes 28, four times the zombie's 7; the floater takes the plain 7.
        assertEquals(mutant.getMaxHealth() - 28, mutant.getHealth());
        assertEquals(floater.getMaxHealth() - 7, floater.getHealth());
        // A 3-tick cooldown.
        TestWorld.tick(server, 2);
        // Still cooling after 2 ticks, and free again on the third.
        assertTrue(player.getCooldowns().isOnCooldown(player.getItemInHand(HAND)));
        TestWorld.tick(server, 1);
        assertFalse(player.getCooldowns().isOnCooldown(player.getItemInHand(HAND)));
    }

    @Test
    void brewingStandBrewsCuresFromWaterAndSlurry() {
        ServerLevel level = TestWorld.start().overworld();
        BrewingStandBlockEntity stand = new BrewingStandBlockEntity();
        ItemStack slurry = new ItemStack(RGB_LIQUID_TIBERIUM_SLURRY, 2);
        // Slot 3 is the ingredient slot, and it accepts the slurry.
        assertTrue(stand.canPlaceItem(3, slurry));
        var items = stand.getItems();
        items.set(0, water());
        items.set(1, PotionContents.createItemStack(Items.POTION, Potions.AWKWARD));
        items.set(2, water());
        items.set(3, slurry);
        stand.brew(level, BlockPos.ZERO);
        // Both water bottles become cures, the awkward potion in slot 1 stays a potion, and one
        // slurry is used.
        assertTrue(items.get(0).is(TIBERIUM_CURE) && items.get(2).is(TIBERIUM_CURE));
        assertTrue(items.get(1).is(Items.POTION));
        assertEquals(1, slurry.getCount());
        // No water bottle: slurry brews nothing; vanilla mixes still brew.
        items.set(0, ItemStack.EMPTY);
        items.set(2, ItemStack.EMPTY);
        stand.brew(level, BlockPos.ZERO);
        // With no water bottle present, no slurry is used.
        assertEquals(1, slurry.getCount());
        assertTrue(items.get(1).is(Items.POTION));
        items.set(0, water());
        items.set(3, new ItemStack(Items.NETHER_WART));
        // Nether wart still turns water into an awkward potion, and the single wart is used up.
        stand.brew(level, BlockPos.ZERO);
        assertTrue(items.get(0).get(DataComponents.POTION_CONTENTS).is(Potions.AWKWARD));
        assertTrue(items.get(3).isEmpty());
    }
}
