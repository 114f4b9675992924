// Stand-in for Minecraft, written for this project: the vanilla blocks the mod copies, places or reads.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().air().noCollision().replaceable());
    public static final Block STONE = register("stone", Block::new, Properties.of().strength(1.5F, 6.0F));
    public static final Block DEEPSLATE = register("deepslate", Block::new, Properties.of().strength(3.0F, 6.0F));
    public static final Block BEDROCK = register("bedrock", Block::new, Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block DIRT = register("dirt", Block::new, Properties.of().strength(0.5F));
    public static final Block GRASS_BLOCK = register("grass_block", Block::new, Properties.of().strength(0.6F).randomTicks());
    /**
     * A plain block here, so sand never falls; in Minecraft it drops when nothing supports it.
     */
    public static final Block SAND = register("sand", Block::new, Properties.of().strength(0.5F));
    public static final Block COBBLESTONE = register("cobblestone", Block::new, Properties.of().strength(2.0F, 6.0F));
    public static final Block COBBLESTONE_WALL = register("cobblestone_wall", WallBlock::new, Properties.of().strength(2.0F, 6.0F));
    public static final Block STONE_BRICKS = register("stone_bricks", Block::new, Properties.of().strength(1.5F, 6.0F));
    public static final Block STONE_BRICK_WALL = register("stone_brick_wall", WallBlock::new, Properties.of().strength(1.5F, 6.0F));
    public static final Block AMETHYST_BLOCK = register("amethyst_block", Block::new, Properties.of().strength(1.5F));
    public static final Block DIAMOND_BLOCK = register("diamond_block", Block::new, Properties.of().strength(5.0F, 6.0F));
    public static final Block MOSS_BLOCK = register("moss_block", Block::new, Properties.of().strength(0.1F));
    public static final Block OAK_PLANKS = register("oak_planks", Block::new, Properties.of().strength(2.0F, 3.0F));
    public static final Block OAK_LEAVES = register("oak_leaves", LeavesBlock::new, Properties.of().strength(0.2F).randomTicks());
    public static final Block END_STONE = register("end_stone", Block::new, Properties.of().strength(3.0F, 9.0F));
    public static final Block END_STONE_BRICKS = register("end_stone_bricks", Block::new, Properties.of().strength(3.0F, 9.0F));
    public static final Block NETHERRACK = register("netherrack", Block::new, Properties.of().strength(0.4F));
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", Block::new, Properties.of().strength(3.0F));
    public static final Block NETHER_BRICKS = register("nether_bricks", Block::new, Properties.of().strength(2.0F, 6.0F));
    public static final Block NETHER_WART_BLOCK = register("nether_wart_block", Block::new, Properties.of().strength(1.0F));
    public static final Block WARPED_STEM = register("warped_stem", Block::new, Properties.of().strength(2.0F));
    public static final Block WARPED_PLANKS = register("warped_planks", Block::new, Properties.of().strength(2.0F, 3.0F));
    public static final Block WARPED_WART_BLOCK = register("warped_wart_block", Block::new, Properties.of().strength(1.0F));
    public static final Block SHROOMLIGHT = register("shroomlight", Block::new, Properties.of().strength(1.0F).lightLevel(state -> 15));
    public static final Block SHORT_GRASS = register("short_grass", BushBlock::new, Properties.of().noCollision().replaceable().instabreak());
    public static final Block SEAGRASS = register("seagrass", BushBlock::new, Properties.of().noCollision().replaceable().instabreak());
    public static final Block DEAD_BUSH = register("dead_bush", BushBlock::new, Properties.of().noCollision().replaceable().instabreak());
    public static final Block CRIMSON_FUNGUS = register("crimson_fungus", BushBlock::new, Properties.of().noCollision().instabreak());
    /**
     * A plain block here: it never primes from redstone or fire, unlike Minecraft's TNT.
     */
    public static final Block TNT = register("tnt", Block::new, Properties.of().instabreak());
    public static final Block REDSTONE_BLOCK = register("redstone_block", Block::new, Properties.of().strength(5.0F, 6.0F).signal(15));
    /**
     * Its fluid is always a still water source; Minecraft's water is a liquid block with levels
     * that spreads and flows.
     */
    public static final Block WATER = register("water", properties -> new Block(properties) {
        @Override
        protected FluidState getFluidState(BlockState state) {
            return Fluids.WATER.defaultFluidState();
        }
    }, Properties.of().noCollision().replaceable().strength(100.0F));

    private Blocks() {
    }

    private static Block register(String path, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
