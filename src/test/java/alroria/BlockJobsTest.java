/*
 * Checks the mod's blocks on a running server's levels, reached through TestWorld.start(). The
 * refinery is driven through Fabric's UseBlockCallback invoker, exactly as a player's right click
 * would be. Pods and leaves are driven by direct random ticks, sulfuric plants by calling stepOn,
 * the fungus by bone meal item use, and the TNT by ticking the server. Small helpers turn these
 * calls into numbers or message text that the tests assert: set places blocks, count sums items,
 * use returns the first chat line, grow counts growth, and around counts blocks.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BlockJobsTest {
    /**
     * The refinery's single refusal text. It is compared exactly for a wrong shard, for no power
     * and for no bottle, so any change to that message breaks all three checks.
     */
    private static final String MISSING = "The refinery needs a tiberium shard, a glass bottle and redstone power";

    private static void set(ServerLevel level, BlockPos pos, Block block) {
        // Flag 3 sends neighbour updates as well as client updates. The TNT test needs this: a
        // redstone block set beside unpowered TNT reaches the TNT's neighborChanged only through
        // these updates.
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    private static BlockHitResult hit(BlockPos pos) {
        // A click on the block's top face, aimed at its centre and marked as not inside the block.
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    /**
     * Walks every slot of the container and adds up each matching stack, so an item split over
     * several stacks counts as one total.
     */
    private static int count(ServerPlayer player, Item item) {
        int n = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            n += stack.is(item) ? stack.getCount() : 0;
        }
        return n;
    }

    /**
     * Messages are cleared first so that a line from an earlier click is never read as this
     * click's answer. The callback's result is asserted, then the first message's text is
     * returned, or null if nothing was said.
     */
    private static String use(ServerPlayer player, BlockPos pos, InteractionResult expected) {
        player.getMessages().clear();
        assertEquals(expected, UseBlockCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, hit(pos)));
        return player.getMessages().isEmpty() ? null : player.getMessages().get(0).getString();
    }

    @Test
    void refineryTurnsHeldShardAndBottleIntoLiquidWhenPowered() {
        ServerLevel level = TestWorld.start().overworld();
        BlockPos pos = new BlockPos(0, 64, 0);
        set(level, pos, PORTABLE_TIBERIUM_REFINERY);
        set(level, pos.offset(1, 0, 0), Blocks.REDSTONE_BLOCK);
        ServerPlayer player = TestWorld.player(level, 0.5, 65, 0.5);
        // Four empty bottles in slot 5 feed all three colours. Each refine uses one bottle, so the
        // expected count runs 3, 2, 1.
        player.getInventory().setItem(5, new ItemStack(Items.GLASS_BOTTLE, 4));
        Item[][] pairs = {{TIBERIUM_CRYSTAL_SHARD, GREEN_LIQUID_TIBERIUM_BOTTLE},
            {BLUE_TIBERIUM_CRYSTAL_SHARD, BLUE_LIQUID_TIBERIUM_BOTTLE}, {RED_TIBERIUM_CRYSTAL_SHARD, RED_LIQUID_TIBERIUM_BOTTLE}};
        int bottles = 4;
        for (Item[] pair : pairs) {
            player.getInventory().setItem(0, new ItemStack(pair[0], 2));
            // Each colour's shard gives its own liquid. Of the two shards in hand, one is used, so
            // 1 is left, and exactly one filled bottle of that colour appears.
            assertEquals("Refining complete", use(player, pos, InteractionResult.SUCCESS));
            assertEquals(1, count(player, pair[0]));
            assertEquals(--bottles, count(player, Items.GLASS_BOTTLE));
            assertEquals(1, count(player, pair[1]));
        }
        // A full inventory that no spent stack empties: the liquid bottle is dropped, not lost.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            // Every slot, hotbar included, is filled with full stacks, so the inventory has no
            // free slot.
            player.getInventory().setItem(i, new ItemStack(ELECTRIFIED_TENTACLES, 64));
        }
        player.getInventory().setItem(0, new ItemStack(TIBERIUM_CRYSTAL_SHARD, 2));
        player.getInventory().setItem(5, new ItemStack(Items.GLASS_BOTTLE, 2));
        assertEquals("Refining complete", use(player, pos, InteractionResult.SUCCESS));
        // Counts dropped items of green liquid across the whole level. Earlier refines had room in
        // the inventory, so exactly one entity shows that this result was dropped.
        assertEquals(1, level.getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.getItem().is(GREEN_LIQUID_TIBERIUM_BOTTLE)).count());
        // Slot 5 is reset to a single bottle so the no-power case can check that the bottle count
        // stays at exactly 1.
        player.getInventory().setItem(5, new ItemStack(Items.GLASS_BOTTLE, 1));
        // A held item that is no colour's shard: nothing used.
        player.getInventory().setItem(0, new ItemStack(ENDER_TIBERIUM_CRYSTAL_SHARD, 2));
        // A refusal still returns SUCCESS, so the click is taken by the refinery, yet both of
        // these shards stay in hand.
        assertEquals(MISSING, use(player, pos, InteractionResult.SUCCESS));
        assertEquals(2, count(player, ENDER_TIBERIUM_CRYSTAL_SHARD));
        // No power.
        player.getInventory().setItem(0, new ItemStack(TIBERIUM_CRYSTAL_SHARD, 2));
        // Taking away the only powered neighbour leaves the refinery unpowered while it keeps its
        // shard and bottle.
        level.removeBlock(pos.offset(1, 0, 0), false);
        assertEquals(MISSING, use(player, pos, InteractionResult.SUCCESS));
        assertEquals(2, count(player, TIBERIUM_CRYSTAL_SHARD));
        assertEquals(1, count(player, Items.GLASS_BOTTLE));
        // No bottle, powered again.
        set(level, pos.below(), Blocks.REDSTONE_BLOCK);
        player.getInventory().setItem(5, ItemStack.EMPTY);
        assertEquals(MISSING, use(player, pos, InteractionResult.SUCCESS));
        assertEquals(2, count(player, TIBERIUM_CRYSTAL_SHARD));
        // Another block: pass.
        set(level, pos.above(), Blocks.STONE);
        // On a block that is not the refinery, the callback passes and sends no message.
        assertNull(use(player, pos.above(), InteractionResult.PASS));
    }

    // Random ticks on a fresh block each time; counts the ticks it grew into next.
    private static int grow(ServerLevel level, BlockPos pos, Block block, Block next) {
        // Each of the 200 rounds sets the block fresh, so every random tick starts from the same
        // stage. A change must land on next. When next is null, any change fails the assertEquals,
        // so null means "never grows".
        int n = 0;
        for (int i = 0; i < 200; i++) {
            set(level, pos, block);
            level.getBlockState(pos).randomTick(level, pos, level.getRandom());
            if (!level.getBlockState(pos).is(block)) {
                assertEquals(next, level.getBlockState(pos).getBlock());
                n++;
            }
        }
        return n;
    }

    @Test
    void podsGrowStageByStageOnTheirSoilOnly() {
        ServerLevel level = TestWorld.start().overworld();
        // Each row is one colour's ground, its three pod stages and the final cluster. The row in
        // plain at the same index is nearby ground of the kind that should not host it.
        Block[][] chains = {
            {GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_POD_STAGE_1, GREEN_TIBERIUM_POD_STAGE_2, GREEN_TIBERIUM_POD_STAGE_3, GREEN_TIBERIUM_CRYSTAL_CLUSTER},
            {BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_POD_STAGE_1, BLUE_TIBERIUM_POD_STAGE_2, BLUE_TIBERIUM_POD_STAGE_3, BLUE_TIBERIUM_CRYSTAL_CLUSTER},
            {RED_IRRADIATED_SOIL, RED_TIBERIUM_POD_STAGE_1, RED_TIBERIUM_POD_STAGE_2, RED_TIBERIUM_POD_STAGE_3, RED_TIBERIUM_CRYSTAL_CLUSTER},
            {ENDER_TIBERIUM_END_STONE, ENDER_TIBERIUM_POD_STAGE_1, ENDER_TIBERIUM_POD_STAGE_2, ENDER_TIBERIUM_POD_STAGE_3, ENDER_TIBERIUM_CLUSTER},
            {SULFURIC_TIBERIUM_INFESTED_NETHERRACK, SULFURIC_TIBERIUM_POD_STAGE_1, SULFURIC_TIBERIUM_POD_STAGE_2, SULFURIC_TIBERIUM_POD_STAGE_3, SULFURIC_TIBERIUM_CRYSTAL_CLUSTER}};
        Block[] plain = {Blocks.DIRT, Blocks.DIRT, Blocks.DIRT, Blocks.END_STONE, Blocks.NETHERRACK};
        for (int c = 0; c < chains.length; c++) {
            Block[] chain = chains[c];
            // The chains sit 4 blocks apart in x, and the bare spot is 2 blocks away in z, so no
            // two spots share a block beneath them.
            BlockPos pos = new BlockPos(c * 4, 65, 0);
            BlockPos bare = pos.offset(0, 0, 2);
            set(level, pos.below(), chain[0]);
            set(level, bare.below(), plain[c]);
            for (int s = 1; s < 4; s++) {
                // Stands and grows (1 in 4: about 50 of 200) on its soil only.
                assertTrue(chain[s].defaultBlockState().canSurvive(level, pos));
                assertFalse(chain[s].defaultBlockState().canSurvive(level, bare));
                // On plain ground the stage can neither stand nor grow; grow with null fails on
                // any change.
                assertEquals(0, grow(level, bare, chain[s], null));
                int n = grow(level, pos, chain[s], chain[s + 1]);
                // The window from 26 to 89 leaves room for chance around the expected 50 of 200
                // ticks.
                assertTrue(n > 25 && n < 90, chain[s] + " grew " + n);
            }
            // The last stage stands on the ground it grew on, and stays.
            assertTrue(chain[4].defaultBlockState().canSurvive(level, pos));
            assertFalse(chain[4].defaultBlockState().canSurvive(level, bare));
            // The cluster keeps its state over all 200 random ticks.
            assertEquals(0, grow(level, pos, chain[4], null));
        }
    }

    @Test
    void sulfuricPlantsBurnWhatStepsOnThemButNotTheFireImmune() {
        // The test runs in the Nether level, with stepOn called directly at a position where no
        // plant has been placed.
        ServerLevel level = TestWorld.start().getLevel(Level.NETHER);
        BlockPos pos = new BlockPos(0, 65, 0);
        BlockState state = SULFURIC_TIBERIUM_POD_STAGE_1.defaultBlockState();
        ServerPlayer player = TestWorld.player(level, 0.5, 65, 0.5);
        LivingEntity piglin = TIBERIUM_INFECTED_PIGLIN.create(level, EntitySpawnReason.COMMAND);
        // The player burns for 80 ticks, which is 4 seconds, and loses exactly 2 health. The
        // piglin is made but never added to the level, and it takes neither fire nor damage.
        state.getBlock().stepOn(level, pos, state, player);
        state.getBlock().stepOn(level, pos, state, piglin);
        assertEquals(80, player.getRemainingFireTicks());
        assertEquals(player.getMaxHealth() - 2.0F, player.getHealth());
        assertEquals(0, piglin.getRemainingFireTicks());
        assertEquals(piglin.getMaxHealth(), piglin.getHealth());
    }

    private static InteractionResult boneMeal(ServerPlayer player, BlockPos pos) {
        // Bone meal is used through the item's useOn with the player's context, so the result is
        // the same PASS or SUCCESS a real click would give.
        return Items.BONE_MEAL.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos)));
    }

    @Test
    void boneMealGrowsFungusIntoTreeOnlyOnInfestedNetherrackWithRoom() {
        ServerLevel level = TestWorld.start().getLevel(Level.NETHER);
        ServerPlayer player = TestWorld.player(level, 0.5, 65, 3.5);
        player.getInventory().setItem(0, new ItemStack(Items.BONE_MEAL, 64));
        BlockPos plain = new BlockPos(10, 65, 0);
        // The cramped spot has infested ground, but a netherrack block at above(5) leaves only
        // four blocks of air over the fungus.
        BlockPos cramped = new BlockPos(20, 65, 0);
        set(level, plain.below(), Blocks.NETHERRACK);
        set(level, cramped.below(), SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
        set(level, cramped.above(5), Blocks.NETHERRACK);
        for (BlockPos pos : new BlockPos[] {plain, cramped}) {
            set(level, pos, TIBERIUM_FUNGUS);
            // Bone meal refuses both spots, on ordinary netherrack and where there is no room, and
            // the fungus stays as it was.
            assertEquals(InteractionResult.PASS, boneMeal(player, pos));
            assertTrue(level.getBlockState(pos).is(TIBERIUM_FUNGUS));
        }
        BlockPos pos = new BlockPos(0, 65, 0);
        set(level, pos.below(), SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
        // The player's fungus item places on the infested netherrack.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(TIBERIUM_FUNGUS));
        // The fungus item, held in the off hand, is used on the top face of the infested
        // netherrack, so it plants at pos.
        assertEquals(InteractionResult.SUCCESS, TIBERIUM_FUNGUS.asItem().useOn(new UseOnContext(player, InteractionHand.OFF_HAND, hit(pos.below()))));
        // Bone meal is applied until the fungus changes, at most 40 times. Every use must succeed,
        // even those that do not grow a tree yet.
        for (int i = 0; i < 40 && level.getBlockState(pos).is(TIBERIUM_FUNGUS); i++) {
            assertEquals(InteractionResult.SUCCESS, boneMeal(player, pos));
        }
        int height = 0;
        // The trunk height is the number of logs stacked straight up from pos.
        while (level.getBlockState(pos.above(height)).is(SULFURIC_TIBERIUM_LOG)) {
            height++;
        }
        assertTrue(height >= 4 && height <= 6, "trunk " + height);
        assertTrue(level.getBlockState(pos.above(height)).is(SULFURIC_TIBERIUM_TREE_LANTERN));
        // One layer below the lantern, the canopy reaches 2 blocks out at z offset 1 but leaves
        // the corner at (2, 2) empty.
        assertTrue(level.getBlockState(pos.offset(2, height - 1, 1)).is(SULFURIC_TIBERIUM_FUNGUS_BLOCK));
        assertTrue(level.getBlockState(pos.offset(2, height - 1, 2)).isAir());
    }

    @Test
    void leavesDropTheirOwnSaplingNowAndThen() {
        ServerLevel level = TestWorld.start().overworld();
        // The leaves and the saplings are matched by index, one colour per column, 10 blocks
        // apart.
        Block[] leaves = {GREEN_TIBERIUM_LEAVES, BLUE_TIBERIUM_LEAVES, RED_TIBERIUM_LEAVES};
        Item[] saplings = {GREEN_TIBERIUM_SAPLING, BLUE_TIBERIUM_SAPLING, RED_TIBERIUM_SAPLING};
        for (int c = 0; c < 3; c++) {
            BlockPos pos = new BlockPos(c * 10, 70, 0);
            set(level, pos, leaves[c]);
            for (int i = 0; i < 400; i++) {
                level.getBlockState(pos).randomTick(level, pos, level.getRandom());
            }
            Item sapling = saplings[c];
            // 1 in 20 of 400 ticks: about 20 drops, all of this colour's sapling.
            long drops = level.getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.getItem().is(sapling)).count();
            // Only dropped items of this colour's sapling are counted. The window from 6 to 49
            // surrounds the expected 20.
            assertTrue(drops > 5 && drops < 50, leaves[c] + " dropped " + drops);
        }
    }

    /**
     * Counts matching blocks in the 11 by 11 by 11 cube centred on the spot, which holds the whole
     * bloom sphere of radius 4.
     */
    private static int around(ServerLevel level, BlockPos centre, Block block) {
        int n = 0;
        for (BlockPos pos : BlockPos.betweenClosed(centre.offset(-5, -5, -5), centre.offset(5, 5, 5))) {
            n += level.getBlockState(pos).is(block) ? 1 : 0;
        }
        return n;
    }

    @Test
    void poweredTntBloomsItsColourAfterTheFuse() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        BlockPos green = new BlockPos(0, 65, 0);
        BlockPos red = new BlockPos(40, 65, 0);
        // A dirt floor at y 64 runs under both spots and 6 blocks past them, so the bloom has
        // exposed ground to turn into soil.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-6, 64, -6), new BlockPos(46, 64, 6))) {
            set(level, pos, Blocks.DIRT);
        }
        // Red unpowered stays until power comes beside it; green is placed next to power.
        set(level, red, RED_TIBERIUM_TNT);
        // With no power beside it, the red TNT survives several ticks.
        TestWorld.tick(server, 5);
        assertTrue(level.getBlockState(red).is(RED_TIBERIUM_TNT));
        set(level, red.offset(1, 0, 0), Blocks.REDSTONE_BLOCK);
        set(level, green.offset(1, 0, 0), Blocks.REDSTONE_BLOCK);
        set(level, green, GREEN_TIBERIUM_TNT);
        // Both TNT blocks vanish at once when primed; only their queued blooms remain.
        assertTrue(level.getBlockState(red).isAir() && level.getBlockState(green).isAir());
        // The two blooms were queued in the same tick, so their countdowns from 80 run together.
        // After 79 ticks both still have one tick to go.
        TestWorld.tick(server, 79);
        // Before the fuse has run: no blast, no bloom.
        for (BlockPos spot : new BlockPos[] {green, red}) {
            assertTrue(level.getBlockState(spot.below()).is(Blocks.DIRT));
            assertTrue(level.getBlockState(spot.offset(1, 0, 0)).is(Blocks.REDSTONE_BLOCK));
        }
        // The 80th tick brings both blooms due, and both go off.
        TestWorld.tick(server, 1);
        Block[][] blooms = {{GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_POD_STAGE_1}, {RED_IRRADIATED_SOIL, RED_TIBERIUM_POD_STAGE_1}};
        for (int c = 0; c < 2; c++) {
            BlockPos spot = c == 0 ? green : red;
            // The blast cleared the spot; the colour's soil and pods lie around it.
            assertTrue(level.getBlockState(spot.below()).isAir());
            assertTrue(level.getBlockState(spot.offset(1, 0, 0)).isAir());
            int soil = around(level, spot, blooms[c][0]);
            int pods = around(level, spot, blooms[c][1]);
            assertTrue(soil > 20, "soil " + soil);
            // Pods grow only on the soil that was just laid, and only about one in three, so there
            // must be some pods but fewer pods than soil.
            assertTrue(pods > 0 && pods < soil, "pods " + pods);
        }
    }
}
