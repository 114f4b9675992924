/*
 * Registers the mod's content with the game's built-in registries while the class is statically
 * initialised: sounds, blocks with matching block items, plain and custom items, tools, armour,
 * entity types, mob effects, world-gen features and three creative tabs. Field order is
 * registration order, so each initializer may read only fields declared above it, and pod growth
 * chains reach later stages through Supplier method references that are resolved only when called.
 * onInitialize then wires default attributes, spawn rules, a refinery use handler, loot additions,
 * a /tiberium locate command, per-tick hazards and a check that moves the world spawn. Every
 * server tick runs pending TNT blooms and then, for each level, biome and crystal hazards, armour
 * set bonuses and ocean floater upkeep. onTerraBlenderInitialized adds the biome regions and
 * surface rules for the biome keys declared here.
 */
package alroria;

import com.mojang.datafixers.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.phys.AABB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import terrablender.api.TerraBlenderApi;

/**
 * Implements both entry points: the mod loader calls onInitialize and TerraBlender calls
 * onTerraBlenderInitialized. The static field initializers run when the class is first
 * initialised, which happens before an instance can exist, so every registry entry below is
 * already registered when either hook runs.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	/**
	 * Namespace for every identifier built by id(). isTiberiumBiome compares biome namespaces
	 * against this value, and the translation keys for tabs and messages repeat it literally, so a
	 * change here must be made in those strings as well.
	 */
	public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Registered under the same path as the staff item. Sounds and items live in separate
	 * registries, so the shared path does not clash. A variable-range event takes its audible
	 * range from the volume it is played at.
	 */
	public static final SoundEvent EYE_OF_SCRIN_STAFF_SOUND = Registry.register(
			BuiltInRegistries.SOUND_EVENT,
			id("eye_of_scrin_staff"),
			SoundEvent.createVariableRangeEvent(id("eye_of_scrin_staff"))
	);

	/**
	 * Builds every namespaced id in this class. blockKey, itemKey, registerEntity and the modifier
	 * ids all pass through it, so all of them share MOD_ID as their namespace.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	/**
	 * registerBlock calls this and itemKey with the same path, so a block and its block item
	 * always share one id.
	 */
	private static ResourceKey<Block> blockKey(String path) {
		return ResourceKey.create(Registries.BLOCK, id(path));
	}

	private static ResourceKey<Item> itemKey(String path) {
		return ResourceKey.create(Registries.ITEM, id(path));
	}

	/**
	 * Equipment asset keys name the equipment model definitions under EquipmentAssets.ROOT_ID. The
	 * green netherite key uses the path "alroria" rather than a colour-based path, so the asset it
	 * loads must carry that name.
	 */
	public static final ResourceKey<EquipmentAsset> CHEMICAL_WARRIOR_EQUIPMENT = ResourceKey.create(
			EquipmentAssets.ROOT_ID,
			id("chemical_warrior")
	);
	public static final ResourceKey<EquipmentAsset> GREEN_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
			EquipmentAssets.ROOT_ID,
			id("alroria")
	);
	public static final ResourceKey<EquipmentAsset> BLUE_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
			EquipmentAssets.ROOT_ID,
			id("blue_tiberium_netherite")
	);
	public static final ResourceKey<EquipmentAsset> RED_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
			EquipmentAssets.ROOT_ID,
			id("red_tiberium_netherite")
	);
	/**
	 * Only keys are created here. The biomes themselves come from data and the TerraBlender
	 * regions, and these keys are used to select surface rules, to drive the locate command and to
	 * spot ocean biomes for floater upkeep.
	 */
	public static final ResourceKey<Biome> GREEN_TIBERIUM_WASTELAND = ResourceKey.create(
			Registries.BIOME,
			id("green_tiberium_wasteland")
	);
	public static final ResourceKey<Biome> BLUE_TIBERIUM_WASTELAND = ResourceKey.create(
			Registries.BIOME,
			id("blue_tiberium_wasteland")
	);
	public static final ResourceKey<Biome> RED_TIBERIUM_WASTELAND = ResourceKey.create(
			Registries.BIOME,
			id("red_tiberium_wasteland")
	);

	public static final ResourceKey<Biome> TIBERIUM_GRASSLAND = ResourceKey.create(
			Registries.BIOME,
			id("tiberium_grassland")
	);
	public static final ResourceKey<Biome> TIBERIUM_OCEAN = ResourceKey.create(
			Registries.BIOME,
			id("tiberium_ocean")
	);
	public static final ResourceKey<Biome> ENDER_TIBERIUM_WASTELAND = ResourceKey.create(
			Registries.BIOME,
			id("ender_tiberium_wasteland")
	);
	public static final ResourceKey<Biome> SULFURIC_TIBERIUM_BIOME = ResourceKey.create(
			Registries.BIOME,
			id("sulfuric_tiberium_biome")
	);
	/**
	 * Damage types are looked up at hurt time with level.damageSources().source(key), so a
	 * matching damage type entry must be present in the loaded data for each key.
	 */
	public static final ResourceKey<DamageType> GREEN_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("green_tiberium_sickness")
	);
	public static final ResourceKey<DamageType> BLUE_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("blue_tiberium_sickness")
	);
	public static final ResourceKey<DamageType> RED_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("red_tiberium_sickness")
	);
	public static final ResourceKey<DamageType> VICEROID_GAS_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("viceroid_gas_sickness")
	);
	public static final ResourceKey<DamageType> SULFURIC_TIBERIUM_BURN_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("sulfuric_tiberium_burn")
	);
	public static final ResourceKey<DamageType> TIBERIUM_INFECTED_PIGLIN_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("tiberium_infected_piglin")
	);

	/**
	 * Registers the block first and then a plain BlockItem built around the returned instance,
	 * under the same path. Because of this every block declared through this helper, including
	 * pods, grass and crystals, has an item form that the creative tabs can list. The item
	 * properties are given their id before the item is constructed, as the item constructor
	 * requires.
	 */
	private static Block registerBlock(String path, Block block) {
		Block registered = Registry.register(BuiltInRegistries.BLOCK, blockKey(path), block);
		Registry.register(
				BuiltInRegistries.ITEM,
				itemKey(path),
				new BlockItem(registered, new Item.Properties().setId(itemKey(path)))
		);
		return registered;
	}

	/**
	 * Covers items with no custom behaviour: a bare Item whose properties carry the matching item
	 * key.
	 */
	private static Item registerItem(String path) {
		return Registry.register(BuiltInRegistries.ITEM, itemKey(path), new Item(new Item.Properties().setId(itemKey(path))));
	}

	/**
	 * Takes an already built item, so the caller must have set the same key on its properties, as
	 * every call site below does with itemKey(path).
	 */
	private static Item registerItem(String path, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, itemKey(path), item);
	}

	/**
	 * Full copies of vanilla block properties carry over sound, tool needs and map colour. The
	 * chained calls after setId then override single values, such as the 0.7 hardness here.
	 */
	public static final Block GREEN_IRRADIATED_SOIL = registerBlock("green_irradiated_soil",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("green_irradiated_soil")).strength(0.7F)));
	public static final Block GREEN_IRRADIATED_DIRT = registerBlock("green_irradiated_dirt",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("green_irradiated_dirt"))));
	public static final Block GREEN_IRRADIATED_STONE = registerBlock("green_irradiated_stone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("green_irradiated_stone")).requiresCorrectToolForDrops()));
	public static final Block TIBERIUM_INFESTED_STONE = registerBlock("tiberium_infested_stone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("tiberium_infested_stone")).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_CRYSTAL_BLOCK = registerBlock("blue_tiberium_crystal_block",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("blue_tiberium_crystal_block")).strength(2.0F, 6.0F).lightLevel(state -> 5)));
	public static final Block RED_TIBERIUM_CRYSTAL_BLOCK = registerBlock("red_tiberium_crystal_block",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("red_tiberium_crystal_block")).strength(2.0F, 6.0F).lightLevel(state -> 5)));
	public static final Block GREEN_TIBERIUM_INFESTED_SAND = registerBlock("green_tiberium_infested_sand",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).setId(blockKey("green_tiberium_infested_sand")).strength(0.5F)));
	public static final Block BLUE_IRRADIATED_SOIL = registerBlock("blue_irradiated_soil",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("blue_irradiated_soil")).strength(0.7F)));
	public static final Block BLUE_IRRADIATED_DIRT = registerBlock("blue_irradiated_dirt",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("blue_irradiated_dirt"))));
	public static final Block BLUE_TIBERIUM_INFESTED_STONE = registerBlock("blue_tiberium_infested_stone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("blue_tiberium_infested_stone")).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_INFESTED_SAND = registerBlock("blue_tiberium_infested_sand",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).setId(blockKey("blue_tiberium_infested_sand"))));
	public static final Block RED_IRRADIATED_SOIL = registerBlock("red_irradiated_soil",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("red_irradiated_soil")).strength(0.7F)));
	public static final Block RED_IRRADIATED_DIRT = registerBlock("red_irradiated_dirt",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("red_irradiated_dirt"))));
	public static final Block RED_TIBERIUM_INFESTED_STONE = registerBlock("red_tiberium_infested_stone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("red_tiberium_infested_stone")).requiresCorrectToolForDrops()));

	/**
	 * Each call registers eight ores in the fixed order coal, iron, copper, gold, redstone, lapis,
	 * diamond, emerald. Index 0 is therefore the coal variant, which the ores tab uses as its
	 * icon.
	 */
	public static final Block[] GREEN_TIBERIUM_STONE_ORES = tiberiumStoneOres("green_tiberium");
	public static final Block[] BLUE_TIBERIUM_STONE_ORES = tiberiumStoneOres("blue_tiberium");
	public static final Block[] RED_TIBERIUM_STONE_ORES = tiberiumStoneOres("red_tiberium");

	public static final Block GREEN_TIBERIUM_INFESTED_COBBLESTONE = registerBlock("green_tiberium_infested_cobblestone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).setId(blockKey("green_tiberium_infested_cobblestone")).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_INFESTED_COBBLESTONE = registerBlock("blue_tiberium_infested_cobblestone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).setId(blockKey("blue_tiberium_infested_cobblestone")).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_INFESTED_COBBLESTONE = registerBlock("red_tiberium_infested_cobblestone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).setId(blockKey("red_tiberium_infested_cobblestone")).requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_STONE_BRICKS = registerBlock("green_tiberium_stone_bricks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS).setId(blockKey("green_tiberium_stone_bricks")).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_STONE_BRICKS = registerBlock("blue_tiberium_stone_bricks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS).setId(blockKey("blue_tiberium_stone_bricks")).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_STONE_BRICKS = registerBlock("red_tiberium_stone_bricks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS).setId(blockKey("red_tiberium_stone_bricks")).requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_COBBLESTONE_WALL = registerBlock("green_tiberium_cobblestone_wall",
			new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL).setId(blockKey("green_tiberium_cobblestone_wall")).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_COBBLESTONE_WALL = registerBlock("blue_tiberium_cobblestone_wall",
			new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL).setId(blockKey("blue_tiberium_cobblestone_wall")).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_COBBLESTONE_WALL = registerBlock("red_tiberium_cobblestone_wall",
			new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL).setId(blockKey("red_tiberium_cobblestone_wall")).requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_STONE_BRICK_WALL = registerBlock("green_tiberium_stone_brick_wall",
			new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL).setId(blockKey("green_tiberium_stone_brick_wall")).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_STONE_BRICK_WALL = registerBlock("blue_tiberium_stone_brick_wall",
			new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL).setId(blockKey("blue_tiberium_stone_brick_wall")).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_STONE_BRICK_WALL = registerBlock("red_tiberium_stone_brick_wall",
			new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL).setId(blockKey("red_tiberium_stone_brick_wall")).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_INFESTED_SAND = registerBlock("red_tiberium_infested_sand",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).setId(blockKey("red_tiberium_infested_sand"))));
	public static final Block ENDER_TIBERIUM_END_STONE = registerBlock("ender_tiberium_end_stone",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE).setId(blockKey("ender_tiberium_end_stone")).requiresCorrectToolForDrops()));
	public static final Block ENDER_TIBERIUM_END_STONE_BRICKS = registerBlock("ender_tiberium_end_stone_bricks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE_BRICKS).setId(blockKey("ender_tiberium_end_stone_bricks")).requiresCorrectToolForDrops()));
	public static final Block ENDER_TIBERIUM_CRYSTAL_BLOCK = registerBlock("ender_tiberium_crystal_block",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("ender_tiberium_crystal_block")).strength(2.0F, 6.0F).lightLevel(state -> 5)));
	/**
	 * A sapling item is registered here as a plain item. The leaves blocks declared further down
	 * receive these fields, so they must stay above those leaves.
	 */
	public static final Item ENDER_TIBERIUM_CRYSTAL_SHARD = registerItem("ender_tiberium_crystal_shard");
	public static final Item ENDER_TIBERIUM_ORB = registerItem("ender_tiberium_orb");
	public static final Item TIBERIUM_PLANT_FIBERS = registerItem("tiberium_plant_fibers");
	public static final Item GREEN_TIBERIUM_SAPLING = registerItem("green_tiberium_sapling");
	public static final Item BLUE_TIBERIUM_SAPLING = registerItem("blue_tiberium_sapling");
	public static final Item RED_TIBERIUM_SAPLING = registerItem("red_tiberium_sapling");
	public static final Block ENDER_TIBERIUM_TREE_LANTERN = registerBlock("ender_tiberium_tree_lantern",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT).setId(blockKey("ender_tiberium_tree_lantern")).lightLevel(state -> 15)));
	public static final Item TIBERIUM_INFESTED_ENDERPEARL = registerItem("tiberium_infested_enderpearl");
	public static final Block VEIN_TIBERIUM_SOIL = registerBlock("vein_tiberium_soil",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("vein_tiberium_soil")).strength(0.7F)));
	public static final Block VEIN_TIBERIUM_DIRT = registerBlock("vein_tiberium_dirt",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("vein_tiberium_dirt"))));
	/**
	 * applyWastelandHazards checks only the block at the player's own position for this grass.
	 * noCollision lets a player stand inside that block space.
	 */
	public static final Block TIBERIUM_GRASS = registerBlock("tiberium_grass",
			new TiberiumGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).setId(blockKey("tiberium_grass")).noCollision().instabreak()));
	/**
	 * Seaweed and kelp are the two blocks that the ocean-flora scan in applyWastelandHazards
	 * treats as hazards. The dead coral shares the class but is not part of that check.
	 */
	public static final Block GREEN_TIBERIUM_SEAWEED = registerBlock("green_tiberium_seaweed",
			new TiberiumAquaticPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS).setId(blockKey("green_tiberium_seaweed")).noCollision().instabreak().lightLevel(state -> 3)));
	public static final Block MUTATED_GREEN_TIBERIUM_KELP = registerBlock("mutated_green_tiberium_kelp",
			new TiberiumAquaticPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS).setId(blockKey("mutated_green_tiberium_kelp")).noCollision().instabreak().lightLevel(state -> 5)));
	public static final Block DEAD_TIBERIUM_INFESTED_CORAL = registerBlock("dead_tiberium_infested_coral",
			new TiberiumAquaticPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS).setId(blockKey("dead_tiberium_infested_coral")).noCollision().instabreak()));
	/**
	 * Each pod stage is handed a supplier for the next stage. A method reference reads the target
	 * field only when it is invoked, so stage 1 can be built before stage 2 is assigned. If the
	 * supplier were invoked before that field is initialised it would return null, because that is
	 * the value of an unassigned static field.
	 */
	public static final Block GREEN_TIBERIUM_POD_STAGE_1 =
			pod("green_tiberium_pod_stage_1", GreenTiberiumWastelands::greenPodStage2);
	public static final Block GREEN_TIBERIUM_POD_STAGE_2 =
			pod("green_tiberium_pod_stage_2", GreenTiberiumWastelands::greenPodStage3);
	public static final Block GREEN_TIBERIUM_POD_STAGE_3 =
			pod("green_tiberium_pod_stage_3", GreenTiberiumWastelands::greenCrystalCluster);
	/**
	 * This cluster goes through crystal() with light level 8, while the blue cluster below is
	 * built inline with light level 10.
	 */
	public static final Block GREEN_TIBERIUM_CRYSTAL_CLUSTER = crystal("green_tiberium_crystal_cluster");
	public static final Block BLUE_TIBERIUM_POD_STAGE_1 =
			pod("blue_tiberium_pod_stage_1", GreenTiberiumWastelands::bluePodStage2);
	public static final Block BLUE_TIBERIUM_POD_STAGE_2 =
			pod("blue_tiberium_pod_stage_2", GreenTiberiumWastelands::bluePodStage3);
	public static final Block BLUE_TIBERIUM_POD_STAGE_3 =
			pod("blue_tiberium_pod_stage_3", GreenTiberiumWastelands::blueCrystalCluster);
	/**
	 * Built inline rather than through crystal(), so it gets light level 10 instead of 8. It still
	 * ends the blue pod chain through blueCrystalCluster.
	 */
	public static final Block BLUE_TIBERIUM_CRYSTAL_CLUSTER = registerBlock("blue_tiberium_crystal_cluster",
			new TiberiumCrystalPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH).setId(blockKey("blue_tiberium_crystal_cluster")).strength(0.2F).lightLevel(state -> 10).noCollision().requiresCorrectToolForDrops()));
	/**
	 * Only stage 1 of the red chain is declared here. Its supplier points at
	 * RED_TIBERIUM_POD_STAGE_2, which is assigned further down, and that works only because the
	 * reference is resolved later.
	 */
	public static final Block RED_TIBERIUM_POD_STAGE_1 =
			pod("red_tiberium_pod_stage_1", GreenTiberiumWastelands::redPodStage2);
	/**
	 * Ender pods use the separate enderPod factory and class, with light level 5. Their chain ends
	 * at ENDER_TIBERIUM_CLUSTER through enderCrystalCluster.
	 */
	public static final Block ENDER_TIBERIUM_POD_STAGE_1 =
			enderPod("ender_tiberium_pod_stage_1", GreenTiberiumWastelands::enderPodStage2);
	public static final Block ENDER_TIBERIUM_POD_STAGE_2 =
			enderPod("ender_tiberium_pod_stage_2", GreenTiberiumWastelands::enderPodStage3);
	public static final Block ENDER_TIBERIUM_POD_STAGE_3 =
			enderPod("ender_tiberium_pod_stage_3", GreenTiberiumWastelands::enderCrystalCluster);
	/**
	 * ENDER_TIBERIUM_CLUSTER is the last stage of the ender chain and one of the four blocks
	 * isEnderTiberiumGrowth recognises for the teleport hazard.
	 */
	public static final Block ENDER_TIBERIUM_CLUSTER = registerBlock("ender_tiberium_cluster",
			new EnderTiberiumCrystalPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH).setId(blockKey("ender_tiberium_cluster")).strength(0.2F).lightLevel(state -> 11).noCollision().requiresCorrectToolForDrops()));
	public static final Block SULFURIC_TIBERIUM_INFESTED_NETHERRACK = registerBlock("sulfuric_tiberium_infested_netherrack",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK).setId(blockKey("sulfuric_tiberium_infested_netherrack")).lightLevel(state -> 4).requiresCorrectToolForDrops()));
	public static final Block SULFURIC_TIBERIUM_NETHER_GOLD_ORE = tiberiumNetherOre("sulfuric_tiberium_nether_gold_ore");
	public static final Block SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE = tiberiumNetherOre("sulfuric_tiberium_nether_quartz_ore");
	public static final Item SULFURIC_TIBERIUM_NETHER_BRICK = registerItem("sulfuric_tiberium_nether_brick");
	public static final Block SULFURIC_TIBERIUM_NETHER_BRICKS = registerBlock("sulfuric_tiberium_nether_bricks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_BRICKS).setId(blockKey("sulfuric_tiberium_nether_bricks")).requiresCorrectToolForDrops()));
	/**
	 * Sulfuric pods chain like the others, but they are built by sulfuricPod on a crimson fungus
	 * base.
	 */
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_1 =
			sulfuricPod("sulfuric_tiberium_pod_stage_1", GreenTiberiumWastelands::sulfuricPodStage2);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_2 =
			sulfuricPod("sulfuric_tiberium_pod_stage_2", GreenTiberiumWastelands::sulfuricPodStage3);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_3 =
			sulfuricPod("sulfuric_tiberium_pod_stage_3", GreenTiberiumWastelands::sulfuricCluster);
	/**
	 * The final cluster shares the sulfuric plant class with the pods but is passed null where the
	 * pods pass a next-stage supplier. It is also not given randomTicks, which the pod stages
	 * receive.
	 */
	public static final Block SULFURIC_TIBERIUM_CRYSTAL_CLUSTER = registerBlock("sulfuric_tiberium_crystal_cluster",
			new SulfuricTiberiumPlantBlock(null, BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH).setId(blockKey("sulfuric_tiberium_crystal_cluster")).noCollision().lightLevel(state -> 12).requiresCorrectToolForDrops()));
	public static final Block TIBERIUM_FUNGUS = registerBlock("tiberium_fungus",
			new TiberiumFungusBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS).setId(blockKey("tiberium_fungus")).noCollision().lightLevel(state -> 7)));
	public static final Block SULFURIC_TIBERIUM_LOG = registerBlock("sulfuric_tiberium_log",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_STEM).setId(blockKey("sulfuric_tiberium_log"))));
	public static final Block SULFURIC_TIBERIUM_PLANKS = registerBlock("sulfuric_tiberium_planks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_PLANKS).setId(blockKey("sulfuric_tiberium_planks")).strength(2.0F)));
	public static final Block SULFURIC_TIBERIUM_FUNGUS_BLOCK = registerBlock("sulfuric_tiberium_fungus_block",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_WART_BLOCK).setId(blockKey("sulfuric_tiberium_fungus_block"))));
	public static final Block SULFURIC_TIBERIUM_TREE_LANTERN = registerBlock("sulfuric_tiberium_tree_lantern",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT).setId(blockKey("sulfuric_tiberium_tree_lantern")).lightLevel(state -> 15)));

	/**
	 * Lists the 24 stone ores (three colours times eight) followed by the infested netherrack and
	 * the two nether ores. The icon and the item list are lambdas, so they read the ore arrays
	 * when the tab is built, not when this field is assigned.
	 */
	public static final CreativeModeTab TIBERIUM_ORES_TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			id("tiberium_ores"),
			CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup.green-tiberium-wastelands-o6nab5xv.tiberium_ores"))
					.icon(() -> new ItemStack(GREEN_TIBERIUM_STONE_ORES[0]))
					.displayItems((parameters, output) -> {
						for (Block ore : GREEN_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						for (Block ore : BLUE_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						for (Block ore : RED_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						output.accept(SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
						output.accept(SULFURIC_TIBERIUM_NETHER_GOLD_ORE);
						output.accept(SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE);
					})
					.build()
	);

	/**
	 * The feature types are registered under these ids so that configured and placed features in
	 * data can refer to them. None of them takes a configuration.
	 */
	public static final Feature<NoneFeatureConfiguration> ENDER_TIBERIUM_SURFACE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("ender_tiberium_surface"),
			new EnderTiberiumSurfaceFeature()
	);
	public static final Feature<NoneFeatureConfiguration> ENDER_TIBERIUM_CHORUS_TREE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("ender_tiberium_chorus_tree"),
			new EnderTiberiumChorusTreeFeature()
	);
	public static final Feature<NoneFeatureConfiguration> SULFURIC_TIBERIUM_TREE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("sulfuric_tiberium_tree"),
			new SulfuricTiberiumTreeFeature()
	);
	/**
	 * Supplier targets for the pod chains. Each one returns a field's current value when called,
	 * which is what allows a stage to refer to a stage declared after it.
	 */
	private static Block greenPodStage2() { return GREEN_TIBERIUM_POD_STAGE_2; }
	private static Block greenPodStage3() { return GREEN_TIBERIUM_POD_STAGE_3; }
	private static Block greenCrystalCluster() { return GREEN_TIBERIUM_CRYSTAL_CLUSTER; }
	private static Block enderPodStage2() { return ENDER_TIBERIUM_POD_STAGE_2; }
	private static Block enderPodStage3() { return ENDER_TIBERIUM_POD_STAGE_3; }
	private static Block enderCrystalCluster() { return ENDER_TIBERIUM_CLUSTER; }
	private static Block sulfuricPodStage2() { return SULFURIC_TIBERIUM_POD_STAGE_2; }
	private static Block sulfuricPodStage3() { return SULFURIC_TIBERIUM_POD_STAGE_3; }
	private static Block sulfuricCluster() { return SULFURIC_TIBERIUM_CRYSTAL_CLUSTER; }
	/**
	 * Sulfuric pod stages copy crimson fungus, emit light level 8 and receive random ticks, which
	 * gives them a per-block tick to act on nextStage.
	 */
	private static Block sulfuricPod(String path, Supplier<Block> nextStage) {
		return registerBlock(
				path,
				new SulfuricTiberiumPlantBlock(
						nextStage,
						BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS).setId(blockKey(path)).noCollision().randomTicks().lightLevel(state -> 8)
				)
		);
	}
	private static Block bluePodStage2() { return BLUE_TIBERIUM_POD_STAGE_2; }
	private static Block bluePodStage3() { return BLUE_TIBERIUM_POD_STAGE_3; }
	private static Block blueCrystalCluster() { return BLUE_TIBERIUM_CRYSTAL_CLUSTER; }
	/**
	 * These three red targets are declared before the fields they return. That is legal because
	 * the method bodies run only when the suppliers are invoked.
	 */
	private static Block redPodStage2() { return RED_TIBERIUM_POD_STAGE_2; }
	private static Block redPodStage3() { return RED_TIBERIUM_POD_STAGE_3; }
	private static Block redCrystalCluster() { return RED_TIBERIUM_CRYSTAL_CLUSTER; }
	/**
	 * Assigned after the red stage 1 field that links to it. Red stage 1's supplier returns null
	 * until this line has run.
	 */
	public static final Block RED_TIBERIUM_POD_STAGE_2 =
			pod("red_tiberium_pod_stage_2", GreenTiberiumWastelands::redPodStage3);
	public static final Block RED_TIBERIUM_POD_STAGE_3 =
			pod("red_tiberium_pod_stage_3", GreenTiberiumWastelands::redCrystalCluster);
	/**
	 * Completes the red chain. redCrystalCluster returns this field once it is assigned.
	 */
	public static final Block RED_TIBERIUM_CRYSTAL_CLUSTER = crystal("red_tiberium_crystal_cluster");
	public static final Block GREEN_TIBERIUM_CRYSTAL_BLOCK = registerBlock("green_tiberium_crystal_block",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK).setId(blockKey("green_tiberium_crystal_block")).requiresCorrectToolForDrops()));
	public static final Block TIBERIUM_POD_BLOCK = registerBlock("tiberium_pod_block",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK).setId(blockKey("tiberium_pod_block")).strength(0.8F)));
	public static final Block GREEN_TIBERIUM_LOG = registerBlock("green_tiberium_log",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("green_tiberium_log")).strength(2.0F)));
	public static final Block GREEN_TIBERIUM_PLANKS = registerBlock("green_tiberium_planks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("green_tiberium_planks")).strength(2.0F)));
	/**
	 * Each leaves block receives the sapling item of its colour, declared near the top. This is a
	 * direct value, not a supplier, so the sapling field must be initialised above this line or
	 * null would be passed.
	 */
	public static final Block GREEN_TIBERIUM_LEAVES = registerBlock("green_tiberium_leaves",
			new TiberiumLeavesBlock(GREEN_TIBERIUM_SAPLING, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES).setId(blockKey("green_tiberium_leaves")).randomTicks()));
	public static final Block TREE_LANTERN = registerBlock("tree_lantern",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT).setId(blockKey("tree_lantern")).lightLevel(state -> 15)));
	public static final Block BLUE_TIBERIUM_LOG = registerBlock("blue_tiberium_log",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("blue_tiberium_log")).strength(2.0F)));
	public static final Block BLUE_TIBERIUM_PLANKS = registerBlock("blue_tiberium_planks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("blue_tiberium_planks")).strength(2.0F)));
	public static final Block BLUE_TIBERIUM_LEAVES = registerBlock("blue_tiberium_leaves",
			new TiberiumLeavesBlock(BLUE_TIBERIUM_SAPLING, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES).setId(blockKey("blue_tiberium_leaves")).randomTicks()));
	public static final Block BLUE_TREE_LANTERN = registerBlock("blue_tree_lantern",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT).setId(blockKey("blue_tree_lantern")).lightLevel(state -> 15)));
	public static final Block RED_TIBERIUM_LOG = registerBlock("red_tiberium_log",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("red_tiberium_log")).strength(2.0F)));
	public static final Block RED_TIBERIUM_PLANKS = registerBlock("red_tiberium_planks",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("red_tiberium_planks")).strength(2.0F)));
	public static final Block RED_TIBERIUM_LEAVES = registerBlock("red_tiberium_leaves",
			new TiberiumLeavesBlock(RED_TIBERIUM_SAPLING, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES).setId(blockKey("red_tiberium_leaves")).randomTicks()));
	public static final Block RED_TREE_LANTERN = registerBlock("red_tree_lantern",
			new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT).setId(blockKey("red_tree_lantern")).lightLevel(state -> 15)));
	/**
	 * The refinery has no use logic here. The UseBlockCallback in onInitialize recognises it by
	 * comparing the clicked block with this instance.
	 */
	public static final Block PORTABLE_TIBERIUM_REFINERY = registerBlock("portable_tiberium_refinery",
			new TiberiumRefineryBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("portable_tiberium_refinery")).strength(3.5F)));
	/**
	 * Each TNT is given the soil and stage-1 pod of its own colour. These fields are read
	 * directly, so they must be declared above.
	 */
	public static final Block GREEN_TIBERIUM_TNT = registerBlock("green_tiberium_tnt",
			new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT).setId(blockKey("green_tiberium_tnt")), GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_POD_STAGE_1));
	public static final Block BLUE_TIBERIUM_TNT = registerBlock("blue_tiberium_tnt",
			new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT).setId(blockKey("blue_tiberium_tnt")), BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_POD_STAGE_1));
	public static final Block RED_TIBERIUM_TNT = registerBlock("red_tiberium_tnt",
			new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT).setId(blockKey("red_tiberium_tnt")), RED_IRRADIATED_SOIL, RED_TIBERIUM_POD_STAGE_1));

	public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_OCEAN_SPIRE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("green_tiberium_ocean_spire"),
			new GreenTiberiumOceanSpireFeature()
	);

	public static final Feature<NoneFeatureConfiguration> TIBERIUM_SUBSURFACE_INFESTATION_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("tiberium_subsurface_infestation"),
			new TiberiumSubsurfaceInfestationFeature()
	);

	public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_OCEAN_FLORA_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("green_tiberium_ocean_flora"),
			new GreenTiberiumOceanFloraFeature()
	);

	public static final Feature<NoneFeatureConfiguration> TIBERIUM_STONE_ORE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("tiberium_stone_ores"),
			new TiberiumStoneOreFeature()
	);
	public static final Feature<NoneFeatureConfiguration> SULFURIC_NETHER_ORE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("sulfuric_nether_ores"),
			new SulfuricNetherOreFeature()
	);

	/**
	 * Shared factory for the green and red crystal clusters: a dead-bush base with hardness 0.2,
	 * light level 8 and no collision, which drops only with the correct tool.
	 */
	private static Block crystal(String path) {
		return registerBlock(
				path,
				new TiberiumCrystalPlantBlock(
						BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH).setId(blockKey(path)).strength(0.2F).lightLevel(state -> 8).noCollision().requiresCorrectToolForDrops()
				)
		);
	}

	/**
	 * Builds one block path per ore name. For example, "green_tiberium" with "coal" gives
	 * "green_tiberium_infested_stone_coal_ore". Each ore is a stone copy with hardness and blast
	 * resistance 3 that needs the correct tool, and the array keeps the order of oreNames.
	 */
	private static Block[] tiberiumStoneOres(String tiberiumPath) {
		String[] oreNames = {
				"coal", "iron", "copper", "gold", "redstone", "lapis", "diamond", "emerald"
		};
		Block[] ores = new Block[oreNames.length];
		for (int i = 0; i < oreNames.length; i++) {
			String path = tiberiumPath + "_infested_stone_" + oreNames[i] + "_ore";
			ores[i] = registerBlock(
					path,
					new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
							.setId(blockKey(path))
							.strength(3.0F, 3.0F)
							.requiresCorrectToolForDrops())
			);
		}
		return ores;
	}

	/**
	 * Nether ores copy nether gold ore properties and add only the id and the correct-tool
	 * requirement.
	 */
	private static Block tiberiumNetherOre(String path) {
		return registerBlock(
				path,
				new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_GOLD_ORE)
						.setId(blockKey(path))
						.requiresCorrectToolForDrops())
		);
	}

	/**
	 * Green, blue and red pod stages are dead-bush copies with hardness 0.1, light level 2 and no
	 * collision. They receive random ticks, which gives each stage a tick to act on its nextStage
	 * supplier.
	 */
	private static Block pod(String path, Supplier<Block> nextStage) {
		return registerBlock(
				path,
				new TiberiumPodBlock(
						nextStage,
						BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH).setId(blockKey(path)).strength(0.1F).lightLevel(state -> 2).noCollision().randomTicks()
				)
		);
	}

	/**
	 * Same shape as pod() but builds the ender pod class and emits light level 5.
	 */
	private static Block enderPod(String path, Supplier<Block> nextStage) {
		return registerBlock(
				path,
				new EnderTiberiumPodBlock(
						nextStage,
						BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH).setId(blockKey(path)).strength(0.1F).lightLevel(state -> 5).noCollision().randomTicks()
				)
		);
	}

	public static final Item TIBERIUM_CRYSTAL_SHARD = registerItem("tiberium_crystal_shard");
	public static final Item BLUE_TIBERIUM_CRYSTAL_SHARD = registerItem("blue_tiberium_crystal_shard");
	public static final Item RED_TIBERIUM_CRYSTAL_SHARD = registerItem("red_tiberium_crystal_shard");
	public static final Item GREEN_TIBERIUM_FISH_DROP = registerItem("green_tiberium_fish_drop");
	public static final Item BLUE_TIBERIUM_FISH_DROP = registerItem("blue_tiberium_fish_drop");
	public static final Item RED_TIBERIUM_FISH_DROP = registerItem("red_tiberium_fish_drop");
	public static final Item BLUE_TIBERIUM_POD = registerItem(
			"blue_tiberium_pod",
			new BlueTiberiumPodItem(new Item.Properties().setId(itemKey("blue_tiberium_pod")))
	);
	public static final Item RED_TIBERIUM_POD = registerItem(
			"red_tiberium_pod",
			new RedTiberiumPodItem(new Item.Properties().setId(itemKey("red_tiberium_pod")))
	);
	/**
	 * The blue and red liquid bottles use the same item class as the green bottle and stack to 16.
	 * The refinery handler produces all three of them.
	 */
	public static final Item BLUE_LIQUID_TIBERIUM_BOTTLE = registerItem(
			"blue_liquid_tiberium_bottle",
			new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("blue_liquid_tiberium_bottle")).stacksTo(16))
	);
	public static final Item BLUE_TIBERIUM_CRYSTAL_INGOT = registerItem("blue_tiberium_crystal_ingot");
	public static final Item BLUE_TIBERIUM_STICK = registerItem("blue_tiberium_stick");
	public static final Item RED_TIBERIUM_CRYSTAL_INGOT = registerItem("red_tiberium_crystal_ingot");
	public static final Item RED_TIBERIUM_STICK = registerItem("red_tiberium_stick");
	public static final Item RED_LIQUID_TIBERIUM_BOTTLE = registerItem(
			"red_liquid_tiberium_bottle",
			new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("red_liquid_tiberium_bottle")).stacksTo(16))
	);
	public static final Item RGB_LIQUID_TIBERIUM_SLURRY = registerItem(
			"rgb_liquid_tiberium_slurry",
			new Item(new Item.Properties().setId(itemKey("rgb_liquid_tiberium_slurry")))
	);
	public static final Item TIBERIUM_CURE = registerItem(
			"tiberium_cure",
			new TiberiumCureItem(new Item.Properties().setId(itemKey("tiberium_cure")).stacksTo(1))
	);
	public static final Item GREEN_LIQUID_TIBERIUM_BOTTLE = registerItem(
			"green_liquid_tiberium_bottle",
			new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("green_liquid_tiberium_bottle")).stacksTo(16))
	);
	public static final Item GREEN_TIBERIUM_POD = registerItem(
			"green_tiberium_pod",
			new GreenTiberiumPodItem(new Item.Properties().setId(itemKey("green_tiberium_pod")))
	);
	public static final Item ENDER_TIBERIUM_CRYSTAL_POD = registerItem(
			"ender_tiberium_crystal_pod",
			new EnderTiberiumCrystalPodItem(new Item.Properties().setId(itemKey("ender_tiberium_crystal_pod")))
	);
	public static final Item GREEN_TIBERIUM_CRYSTAL_INGOT = registerItem("green_tiberium_crystal_ingot");
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_SHARD = registerItem("sulfuric_tiberium_crystal_shard");
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_INGOT = registerItem("sulfuric_tiberium_crystal_ingot");
	public static final Item SULFURIC_TIBERIUM_STICK = registerItem("sulfuric_tiberium_stick");
	public static final Item SULFURIC_TIBERIUM_POD = registerItem(
			"sulfuric_tiberium_pod",
			new SulfuricTiberiumPodItem(new Item.Properties().setId(itemKey("sulfuric_tiberium_pod")))
	);
	/**
	 * applySwordProperties applies the diamond material and adds the given damage and speed
	 * values. durability(1800) is set after it, so this value is the one kept.
	 */
	public static final Item SULFURIC_TIBERIUM_SWORD = registerItem(
			"sulfuric_tiberium_sword",
			new TiberiumCrystalSwordItem(ToolMaterial.DIAMOND.applySwordProperties(new Item.Properties().setId(itemKey("sulfuric_tiberium_sword")), 6.0F, -2.4F).durability(1800), true)
	);
	public static final Item GREEN_TIBERIUM_STICK = registerItem("green_tiberium_stick");
	/**
	 * The staff is a plain Item with diamond sword properties, so it has no custom use behaviour
	 * of its own.
	 */
	public static final Item ENDER_TIBERIUM_CRYSTAL_STAFF = registerItem(
			"ender_tiberium_crystal_staff",
			new Item(ToolMaterial.DIAMOND.applySwordProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_staff")), 4.0F, -2.4F).durability(1200))
	);
	public static final Item EYE_OF_SCRIN_STAFF = registerItem(
			"eye_of_scrin_staff",
			new EyeOfScrinStaffItem(new Item.Properties().setId(itemKey("eye_of_scrin_staff")).stacksTo(1).durability(1800))
	);
	public static final Item TIBERIUM_GAS_POUCH = registerItem("tiberium_gas_pouch");
	public static final Item GREEN_TIBERIUM_REACTOR_CORE = registerItem("green_tiberium_reactor_core");
	public static final Item BLUE_TIBERIUM_REACTOR_CORE = registerItem("blue_tiberium_reactor_core");
	public static final Item RED_TIBERIUM_REACTOR_CORE = registerItem("red_tiberium_reactor_core");
	public static final Item ELECTRIFIED_TENTACLES = registerItem("electrified_tentacles");
	public static final Item MINIATURE_BIO_ELECTRIC_GENERATOR = registerItem("miniature_bio_electric_generator");
	public static final Item VOLT_AUTO_RIFLE = registerItem(
			"volt_auto_rifle",
			new VoltAutoRifleItem(new Item.Properties().setId(itemKey("volt_auto_rifle")).stacksTo(1).durability(1800))
	);
	public static final Item BREATHING_APPARATUS = registerItem("breathing_apparatus");
	/**
	 * Each upgrade template reuses the vanilla netherite template factory, so it keeps that
	 * template's look and slot hints. The loot handler in onInitialize adds these three items to
	 * chest tables.
	 */
	public static final Item GREEN_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
			"green_tiberium_upgrade_template",
			SmithingTemplateItem.createNetheriteUpgradeTemplate(new Item.Properties().setId(itemKey("green_tiberium_upgrade_template")))
	);
	public static final Item BLUE_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
			"blue_tiberium_upgrade_template",
			SmithingTemplateItem.createNetheriteUpgradeTemplate(new Item.Properties().setId(itemKey("blue_tiberium_upgrade_template")))
	);
	public static final Item RED_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
			"red_tiberium_upgrade_template",
			SmithingTemplateItem.createNetheriteUpgradeTemplate(new Item.Properties().setId(itemKey("red_tiberium_upgrade_template")))
	);
	/**
	 * The green tier builds on the diamond material, the blue tier on netherite and the red tier
	 * on diamond again with higher sword damage. Swords override durability, while pickaxes, axes,
	 * shovels and hoes keep the material's durability.
	 */
	public static final Item GREEN_TIBERIUM_CRYSTAL_SWORD = registerItem(
			"green_tiberium_crystal_sword",
			new TiberiumCrystalSwordItem(ToolMaterial.DIAMOND.applySwordProperties(new Item.Properties().setId(itemKey("green_tiberium_crystal_sword")), 7.0F, -2.4F).durability(2000))
	);
	public static final Item GREEN_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
			"green_tiberium_crystal_pickaxe",
			new Item(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("green_tiberium_crystal_pickaxe")), BlockTags.MINEABLE_WITH_PICKAXE, 1.0F, -2.8F, 0.0F))
	);

	public static final Item GREEN_TIBERIUM_CRYSTAL_AXE = registerItem(
			"green_tiberium_crystal_axe",
			new Item(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("green_tiberium_crystal_axe")), BlockTags.MINEABLE_WITH_AXE, 5.0F, -3.0F, 0.0F))
	);

	public static final Item GREEN_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
			"green_tiberium_crystal_shovel",
			new Item(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("green_tiberium_crystal_shovel")), BlockTags.MINEABLE_WITH_SHOVEL, 1.5F, -3.0F, 0.0F))
	);

	/**
	 * The hoe is also given the green soil's default state, so each colour's hoe carries its own
	 * soil block.
	 */
	public static final Item GREEN_TIBERIUM_CRYSTAL_HOE = registerItem(
			"green_tiberium_crystal_hoe",
			new TiberiumCrystalHoeItem(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("green_tiberium_crystal_hoe")), BlockTags.MINEABLE_WITH_HOE, -1.0F, 0.0F, 0.0F), GREEN_IRRADIATED_SOIL.defaultBlockState())
	);

	public static final Item BLUE_TIBERIUM_CRYSTAL_SWORD = registerItem(
			"blue_tiberium_crystal_sword",
			new TiberiumCrystalSwordItem(ToolMaterial.NETHERITE.applySwordProperties(new Item.Properties().setId(itemKey("blue_tiberium_crystal_sword")), 15.0F, -2.4F).durability(2500))
	);
	public static final Item BLUE_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
			"blue_tiberium_crystal_pickaxe",
			new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("blue_tiberium_crystal_pickaxe")), BlockTags.MINEABLE_WITH_PICKAXE, 2.0F, -2.8F, 0.0F))
	);
	public static final Item BLUE_TIBERIUM_CRYSTAL_AXE = registerItem(
			"blue_tiberium_crystal_axe",
			new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("blue_tiberium_crystal_axe")), BlockTags.MINEABLE_WITH_AXE, 6.0F, -3.0F, 0.0F))
	);
	public static final Item BLUE_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
			"blue_tiberium_crystal_shovel",
			new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("blue_tiberium_crystal_shovel")), BlockTags.MINEABLE_WITH_SHOVEL, 2.0F, -3.0F, 0.0F))
	);
	public static final Item BLUE_TIBERIUM_CRYSTAL_HOE = registerItem(
			"blue_tiberium_crystal_hoe",
			new TiberiumCrystalHoeItem(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("blue_tiberium_crystal_hoe")), BlockTags.MINEABLE_WITH_HOE, -2.0F, 0.0F, 0.0F), BLUE_IRRADIATED_SOIL.defaultBlockState())
	);
	public static final Item RED_TIBERIUM_CRYSTAL_SWORD = registerItem(
			"red_tiberium_crystal_sword",
			new TiberiumCrystalSwordItem(ToolMaterial.DIAMOND.applySwordProperties(new Item.Properties().setId(itemKey("red_tiberium_crystal_sword")), 18.0F, -2.4F).durability(2200))
	);
	public static final Item RED_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
			"red_tiberium_crystal_pickaxe",
			new Item(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("red_tiberium_crystal_pickaxe")), BlockTags.MINEABLE_WITH_PICKAXE, 2.0F, -2.8F, 0.0F))
	);
	public static final Item RED_TIBERIUM_CRYSTAL_AXE = registerItem(
			"red_tiberium_crystal_axe",
			new Item(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("red_tiberium_crystal_axe")), BlockTags.MINEABLE_WITH_AXE, 6.0F, -3.0F, 0.0F))
	);
	public static final Item RED_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
			"red_tiberium_crystal_shovel",
			new Item(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("red_tiberium_crystal_shovel")), BlockTags.MINEABLE_WITH_SHOVEL, 1.5F, -3.0F, 0.0F))
	);
	public static final Item RED_TIBERIUM_CRYSTAL_HOE = registerItem(
			"red_tiberium_crystal_hoe",
			new TiberiumCrystalHoeItem(ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties().setId(itemKey("red_tiberium_crystal_hoe")), BlockTags.MINEABLE_WITH_HOE, -1.0F, 0.0F, 0.0F), RED_IRRADIATED_SOIL.defaultBlockState())
	);
	/**
	 * Chemical armour goes through the five-argument armor overload, so its stats come only from
	 * the chainmail material that humanoidArmor applies.
	 */
	public static final Item CHEMICAL_WARRIOR_HELMET = chemicalArmor("chemical_warrior_helmet", ArmorType.HELMET, EquipmentSlot.HEAD);
	public static final Item CHEMICAL_WARRIOR_CHESTPLATE = chemicalArmor("chemical_warrior_chestplate", ArmorType.CHESTPLATE, EquipmentSlot.CHEST);
	public static final Item CHEMICAL_WARRIOR_LEGGINGS = chemicalArmor("chemical_warrior_leggings", ArmorType.LEGGINGS, EquipmentSlot.LEGS);
	public static final Item CHEMICAL_WARRIOR_BOOTS = chemicalArmor("chemical_warrior_boots", ArmorType.BOOTS, EquipmentSlot.FEET);
	/**
	 * Netherite-based sets pass explicit armour points that rise by colour. For example, the
	 * chestplate gets 10 points for green, 11 for blue and 12 for red.
	 */
	public static final Item GREEN_TIBERIUM_NETHERITE_HELMET =
			armor("green_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 5);
	public static final Item GREEN_TIBERIUM_NETHERITE_CHESTPLATE =
			armor("green_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 10);
	public static final Item GREEN_TIBERIUM_NETHERITE_LEGGINGS =
			armor("green_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 8);
	public static final Item GREEN_TIBERIUM_NETHERITE_BOOTS =
			armor("green_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 5);
	public static final Item BLUE_TIBERIUM_NETHERITE_HELMET =
			armor("blue_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 6);
	public static final Item BLUE_TIBERIUM_NETHERITE_CHESTPLATE =
			armor("blue_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 11);
	public static final Item BLUE_TIBERIUM_NETHERITE_LEGGINGS =
			armor("blue_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 9);
	public static final Item BLUE_TIBERIUM_NETHERITE_BOOTS =
			armor("blue_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 6);
	public static final Item RED_TIBERIUM_NETHERITE_HELMET =
			armor("red_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, RED_TIBERIUM_NETHERITE_EQUIPMENT, 7);
	public static final Item RED_TIBERIUM_NETHERITE_CHESTPLATE =
			armor("red_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, RED_TIBERIUM_NETHERITE_EQUIPMENT, 12);
	public static final Item RED_TIBERIUM_NETHERITE_LEGGINGS =
			armor("red_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, RED_TIBERIUM_NETHERITE_EQUIPMENT, 10);
	public static final Item RED_TIBERIUM_NETHERITE_BOOTS =
			armor("red_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, RED_TIBERIUM_NETHERITE_EQUIPMENT, 7);

	/**
	 * Pins the chainmail material and the chemical warrior equipment asset, so callers supply only
	 * the path, armour type and slot.
	 */
	private static Item chemicalArmor(String path, ArmorType type, EquipmentSlot slot) {
		return armor(path, ArmorMaterials.CHAINMAIL, type, slot, CHEMICAL_WARRIOR_EQUIPMENT);
	}

	/**
	 * humanoidArmor fills in armour stats, attribute modifiers and equippability from the
	 * material. The explicit EQUIPPABLE component then replaces the equippable part so that the
	 * item renders with the given equipment asset.
	 */
	private static Item armor(
			String path, ArmorMaterial material, ArmorType type, EquipmentSlot slot, ResourceKey<EquipmentAsset> equipment
	) {
		ResourceKey<Item> key = itemKey(path);
		Item.Properties properties = new Item.Properties()
				.setId(key)
				.humanoidArmor(material, type)
				.component(DataComponents.EQUIPPABLE, Equippable.builder(slot).setAsset(equipment).build());
		return registerItem(path, new Item(properties));
	}
	/**
	 * The ATTRIBUTE_MODIFIERS component is set after humanoidArmor and so replaces the modifiers
	 * it added. Armour comes from armorPoints, while toughness and knockback resistance are copied
	 * from the material. Each modifier id includes the item path, for example
	 * "armor.green_tiberium_netherite_chestplate", so pieces never share an id, and
	 * EquipmentSlotGroup.bySlot makes the modifiers apply only while the item is worn in its own
	 * slot.
	 */
	private static Item armor(
			String path, ArmorMaterial material, ArmorType type, EquipmentSlot slot,
			ResourceKey<EquipmentAsset> equipment, int armorPoints
	) {
		ResourceKey<Item> key = itemKey(path);
		Item.Properties properties = new Item.Properties()
				.setId(key)
				.humanoidArmor(material, type)
				.component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
						.add(
								Attributes.ARMOR,
								new AttributeModifier(id("armor." + path), armorPoints, AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.bySlot(slot)
						)
						.add(
								Attributes.ARMOR_TOUGHNESS,
								new AttributeModifier(id("armor_toughness." + path), material.toughness(), AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.bySlot(slot)
						)
						.add(
								Attributes.KNOCKBACK_RESISTANCE,
								new AttributeModifier(
										id("knockback_resistance." + path),
										material.knockbackResistance(),
										AttributeModifier.Operation.ADD_VALUE
								),
								EquipmentSlotGroup.bySlot(slot)
						)
						.build())
				.component(DataComponents.EQUIPPABLE, Equippable.builder(slot).setAsset(equipment).build());
		return registerItem(path, new Item(properties));
	}

	/**
	 * Mutants reuse the vanilla Zombie class and tarantulas the Spider class, so they behave as
	 * those mobs. What sets each colour apart is the attribute table registered for it in
	 * onInitialize.
	 */
	public static final EntityType<Zombie> TIBERIUM_MUTANT = registerEntity(
			"tiberium_mutant",
			EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F)
	);
	public static final EntityType<Spider> TIBERIUM_TARANTULA = registerEntity(
			"tiberium_tarantula",
			EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F)
	);
	public static final EntityType<TiberiumFiend> TIBERIUM_FIEND = registerEntity(
			"tiberium_fiend",
			EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F)
	);
	public static final EntityType<GreenTiberiumInfectedFish> GREEN_TIBERIUM_INFECTED_FISH = registerEntity(
			"green_tiberium_infected_fish",
			EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(0.95F, 0.65F)
	);
	public static final EntityType<Zombie> BLUE_TIBERIUM_MUTANT = registerEntity(
			"blue_tiberium_mutant",
			EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F)
	);
	public static final EntityType<Spider> BLUE_TIBERIUM_TARANTULA = registerEntity(
			"blue_tiberium_tarantula",
			EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F)
	);
	public static final EntityType<TiberiumFiend> BLUE_TIBERIUM_FIEND = registerEntity(
			"blue_tiberium_fiend",
			EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F)
	);
	/**
	 * The blue and red fish reuse the green fish class under their own type ids, which is why
	 * matchingFishStrain compares types and not classes.
	 */
	public static final EntityType<GreenTiberiumInfectedFish> BLUE_TIBERIUM_FISH = registerEntity("blue_tiberium_fish",
			EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(0.95F, 0.65F));
	public static final EntityType<Zombie> RED_TIBERIUM_MUTANT = registerEntity(
			"red_tiberium_mutant",
			EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F)
	);
	public static final EntityType<Spider> RED_TIBERIUM_TARANTULA = registerEntity(
			"red_tiberium_tarantula",
			EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F)
	);
	public static final EntityType<TiberiumFiend> RED_TIBERIUM_FIEND = registerEntity(
			"red_tiberium_fiend",
			EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F)
	);
	public static final EntityType<GreenTiberiumInfectedFish> RED_TIBERIUM_FISH = registerEntity(
			"red_tiberium_fish",
			EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(0.95F, 0.65F)
	);
	public static final EntityType<Viceroid> VICEROID = registerEntity(
			"viceroid",
			EntityType.Builder.of(Viceroid::new, MobCategory.MONSTER).sized(1.0F, 1.0F)
	);
	public static final EntityType<TiberiumFloater> TIBERIUM_FLOATER = registerEntity(
			"tiberium_floater",
			EntityType.Builder.of(TiberiumFloater::new, MobCategory.WATER_CREATURE).sized(2.1F, 1.85F)
	);
	public static final EntityType<EnderTiberiumEnderman> ENDER_TIBERIUM_ENDERMAN = registerEntity(
			"ender_tiberium_enderman",
			EntityType.Builder.of(EnderTiberiumEnderman::new, MobCategory.MONSTER).sized(0.6F, 2.9F)
	);
	public static final EntityType<TiberiumInfectedPiglin> TIBERIUM_INFECTED_PIGLIN = registerEntity(
			"tiberium_infected_piglin",
			EntityType.Builder.of(TiberiumInfectedPiglin::new, MobCategory.MONSTER).sized(0.6F, 1.95F)
	);
	public static final EntityType<TiberiumInfectedHoglin> TIBERIUM_INFECTED_HOGLIN = registerEntity(
			"tiberium_infected_hoglin",
			EntityType.Builder.of(TiberiumInfectedHoglin::new, MobCategory.MONSTER).sized(1.4F, 1.4F)
	);
	/**
	 * The builder needs the resource key to build the type, and the registry entry uses the same
	 * id, so the two always match.
	 */
	private static <T extends Entity> EntityType<T> registerEntity(String path, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id(path));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, id(path), builder.build(key));
	}

	private static EntityType<TiberiumFishVariantEntity> variantFish(String path, float width, float height) {
		return registerEntity(path, EntityType.Builder.of(TiberiumFishVariantEntity::new, MobCategory.WATER_CREATURE)
				.sized(width, height));
	}

	/**
	 * Every loop over variant fish and the path lookup in matchingFishStrain iterate whatever this
	 * list returns. An empty list makes those loops run zero times.
	 */
	public static List<EntityType<TiberiumFishVariantEntity>> variantFishTypes() {
		return List.of();
	}

	/**
	 * Entities that are not the variant class are mapped by their own type to the blue or red
	 * fish, and anything else falls back to the green fish. Variant entities are matched by
	 * registry path against variantFishTypes, also with a green fallback. The cast goes through
	 * EntityType<?> because generic types are invariant and the variant type cannot be cast to the
	 * fish type directly.
	 */
	@SuppressWarnings("unchecked")
	public static EntityType<GreenTiberiumInfectedFish> matchingFishStrain(GreenTiberiumInfectedFish entity) {
		if (!(entity instanceof TiberiumFishVariantEntity)) {
			return entity.getType() == BLUE_TIBERIUM_FISH ? BLUE_TIBERIUM_FISH
					: entity.getType() == RED_TIBERIUM_FISH ? RED_TIBERIUM_FISH
					: GREEN_TIBERIUM_INFECTED_FISH;
		}
		String path = EntityType.getKey(entity.getType()).getPath();
		for (EntityType<TiberiumFishVariantEntity> type : variantFishTypes()) {
			if (EntityType.getKey(type).getPath().equals(path)) {
				return (EntityType<GreenTiberiumInfectedFish>) (EntityType<?>) type;
			}
		}
		return GREEN_TIBERIUM_INFECTED_FISH;
	}
	public static final Item TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("tiberium_mutant_spawn_egg", TIBERIUM_MUTANT);
	public static final Item TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("tiberium_tarantula_spawn_egg", TIBERIUM_TARANTULA);
	public static final Item TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("tiberium_fiend_spawn_egg", TIBERIUM_FIEND);
	public static final Item GREEN_TIBERIUM_INFECTED_FISH_SPAWN_EGG = spawnEgg("green_tiberium_infected_fish_spawn_egg", GREEN_TIBERIUM_INFECTED_FISH);
	public static final Item TIBERIUM_FLOATER_SPAWN_EGG = spawnEgg("tiberium_floater_spawn_egg", TIBERIUM_FLOATER);
	public static final Item BLUE_TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("blue_tiberium_mutant_spawn_egg", BLUE_TIBERIUM_MUTANT);
	public static final Item BLUE_TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("blue_tiberium_tarantula_spawn_egg", BLUE_TIBERIUM_TARANTULA);
	public static final Item BLUE_TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("blue_tiberium_fiend_spawn_egg", BLUE_TIBERIUM_FIEND);
	public static final Item BLUE_TIBERIUM_FISH_SPAWN_EGG = spawnEgg("blue_tiberium_fish_spawn_egg", BLUE_TIBERIUM_FISH);
	public static final Item RED_TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("red_tiberium_mutant_spawn_egg", RED_TIBERIUM_MUTANT);
	public static final Item RED_TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("red_tiberium_tarantula_spawn_egg", RED_TIBERIUM_TARANTULA);
	public static final Item RED_TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("red_tiberium_fiend_spawn_egg", RED_TIBERIUM_FIEND);
	public static final Item RED_TIBERIUM_FISH_SPAWN_EGG = spawnEgg("red_tiberium_fish_spawn_egg", RED_TIBERIUM_FISH);
	public static final Item VICEROID_SPAWN_EGG = spawnEgg("viceroid_spawn_egg", VICEROID);
	public static final Item ENDER_TIBERIUM_ENDERMAN_SPAWN_EGG = spawnEgg("ender_tiberium_enderman_spawn_egg", ENDER_TIBERIUM_ENDERMAN);
	public static final Item TIBERIUM_INFECTED_PIGLIN_SPAWN_EGG = spawnEgg("tiberium_infected_piglin_spawn_egg", TIBERIUM_INFECTED_PIGLIN);
	public static final Item TIBERIUM_INFECTED_HOGLIN_SPAWN_EGG = spawnEgg("tiberium_infected_hoglin_spawn_egg", TIBERIUM_INFECTED_HOGLIN);

	/**
	 * spawnEgg(type) binds the entity type to the egg through its properties, so SpawnEggItem
	 * needs no other argument.
	 */
	private static Item spawnEgg(String path, EntityType<?> type) {
		ResourceKey<Item> key = itemKey(path);
		return Registry.register(
				BuiltInRegistries.ITEM,
				key,
				new SpawnEggItem(new Item.Properties().setId(key).spawnEgg(type))
		);
	}

	/**
	 * The four sickness levels are separate effects that differ only by the constructor argument,
	 * which sets both the damage per tick and the damage type.
	 */
	public static final MobEffect TIBERIUM_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness"),
			new TiberiumSicknessEffect(1)
	);
	public static final MobEffect TIBERIUM_SICKNESS_II = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_ii"),
			new TiberiumSicknessEffect(2)
	);
	public static final MobEffect TIBERIUM_SICKNESS_III = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_iii"),
			new TiberiumSicknessEffect(3)
	);
	public static final MobEffect TIBERIUM_SICKNESS_IV = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_iv"),
			new TiberiumSicknessEffect(4)
	);
	/**
	 * Has no tick behaviour of its own. Only its presence matters: hasTiberiumImmunity checks for
	 * it, and both the hazard and armour-sickness code skip players who have it.
	 */
	public static final MobEffect TIBERIUM_IMMUNITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x7DE7A2) {}
	);
	public static final MobEffect TIBERIUM_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_gas_sickness"),
			new TiberiumGasSicknessEffect()
	);
	/**
	 * Wraps the level IV effect as a registry holder, the form that MobEffectInstance and the
	 * effect methods take.
	 */
	public static Holder<MobEffect> tiberiumSicknessIvHolder() {
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_IV);
	}

	/**
	 * A harmful effect that deals 2 × heartsPerTick damage on every tick, since
	 * shouldApplyEffectTickThisTick always returns true. Level 1 uses the green damage type, level
	 * 2 blue, and level 3 and above red. For example, level IV deals 8.0 damage per tick as red
	 * sickness. The amplifier is ignored, so strength comes from which registered effect is
	 * applied.
	 */
	private static final class TiberiumSicknessEffect extends MobEffect {
		private final int heartsPerTick;

		private TiberiumSicknessEffect(int heartsPerTick) {
			super(MobEffectCategory.HARMFUL, 0x39FF55);
			this.heartsPerTick = heartsPerTick;
		}

		@Override
		public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
			// Returning false from applyEffectTick makes the game end the effect, so mod lifeforms
			// lose it on the first tick without taking damage.
			if (isTiberiumLifeform(entity)) {
				return false;
			}
			ResourceKey<DamageType> damageType = this.heartsPerTick >= 3
					? RED_TIBERIUM_SICKNESS_DAMAGE
					: this.heartsPerTick == 2 ? BLUE_TIBERIUM_SICKNESS_DAMAGE : GREEN_TIBERIUM_SICKNESS_DAMAGE;
			entity.hurtServer(level, level.damageSources().source(damageType), 2.0F * this.heartsPerTick);
			return true;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			return true;
		}
	}

	/**
	 * Checks only the remaining duration modulo 20, so it deals 2.0 damage about once a second.
	 * For the 200-tick instance built by newViceroidGasSickness that comes to roughly ten hits. A
	 * victim found dead or dying after a hit is passed to Viceroid.convertVictim.
	 */
	private static final class TiberiumGasSicknessEffect extends MobEffect {
		private TiberiumGasSicknessEffect() {
			super(MobEffectCategory.HARMFUL, 0x49DD55);
		}

		@Override
		public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
			if (isTiberiumLifeform(entity)) {
				return false;
			}
			entity.hurtServer(level, level.damageSources().source(VICEROID_GAS_SICKNESS_DAMAGE), 2.0F);
			if (entity.isDeadOrDying()) {
				Viceroid.convertVictim(level, entity);
			}
			return true;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			return duration % 20 == 0;
		}
	}

	/**
	 * Holds exactly the seven weapons listed below, in this order.
	 */
	public static final CreativeModeTab TIBERIUM_WEAPONS_TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			id("tiberium_weapons"),
			CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup.green-tiberium-wastelands-o6nab5xv.tiberium_weapons"))
					.icon(() -> new ItemStack(GREEN_TIBERIUM_CRYSTAL_SWORD))
					.displayItems((parameters, output) -> {
						output.accept(GREEN_TIBERIUM_CRYSTAL_SWORD);
						output.accept(BLUE_TIBERIUM_CRYSTAL_SWORD);
						output.accept(RED_TIBERIUM_CRYSTAL_SWORD);
						output.accept(SULFURIC_TIBERIUM_SWORD);
						output.accept(ENDER_TIBERIUM_CRYSTAL_STAFF);
						output.accept(EYE_OF_SCRIN_STAFF);
						output.accept(VOLT_AUTO_RIFLE);
					})
					.build()
	);

	/**
	 * A separate key lets other code name this tab without holding the tab object. The tab is
	 * registered under this key.
	 */
	public static final ResourceKey<CreativeModeTab> TIBERIUM_CREATIVE_TAB_KEY = ResourceKey.create(
			Registries.CREATIVE_MODE_TAB,
			id("green_tiberium")
	);
	public static final CreativeModeTab TIBERIUM_CREATIVE_TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			TIBERIUM_CREATIVE_TAB_KEY,
			CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup.green-tiberium-wastelands-o6nab5xv.green_tiberium"))
					.icon(() -> new ItemStack(GREEN_TIBERIUM_CRYSTAL_CLUSTER))
					.displayItems((parameters, output) -> {
						// The LinkedHashSet keeps the listed order and drops repeated references.
						// TIBERIUM_CRYSTAL_SHARD, for example, is listed twice but appears once.
						Set<Object> entries = new LinkedHashSet<>();
						Collections.addAll(entries,
								GREEN_IRRADIATED_SOIL,
								GREEN_IRRADIATED_DIRT,
								GREEN_IRRADIATED_STONE,
								TIBERIUM_INFESTED_STONE,
								GREEN_TIBERIUM_INFESTED_COBBLESTONE,
								BLUE_TIBERIUM_INFESTED_COBBLESTONE,
								RED_TIBERIUM_INFESTED_COBBLESTONE,
								GREEN_TIBERIUM_STONE_BRICKS,
								BLUE_TIBERIUM_STONE_BRICKS,
								RED_TIBERIUM_STONE_BRICKS,
								GREEN_TIBERIUM_COBBLESTONE_WALL,
								BLUE_TIBERIUM_COBBLESTONE_WALL,
								RED_TIBERIUM_COBBLESTONE_WALL,
								GREEN_TIBERIUM_STONE_BRICK_WALL,
								BLUE_TIBERIUM_STONE_BRICK_WALL,
								RED_TIBERIUM_STONE_BRICK_WALL,
								ENDER_TIBERIUM_END_STONE,
								ENDER_TIBERIUM_END_STONE_BRICKS,
								ENDER_TIBERIUM_CRYSTAL_BLOCK,
								ENDER_TIBERIUM_TREE_LANTERN,
								ENDER_TIBERIUM_POD_STAGE_1,
								ENDER_TIBERIUM_POD_STAGE_2,
								ENDER_TIBERIUM_POD_STAGE_3,
								ENDER_TIBERIUM_CLUSTER,
								SULFURIC_TIBERIUM_INFESTED_NETHERRACK,
								SULFURIC_TIBERIUM_NETHER_BRICKS,
								TIBERIUM_FUNGUS,
								SULFURIC_TIBERIUM_LOG,
								SULFURIC_TIBERIUM_PLANKS,
								SULFURIC_TIBERIUM_FUNGUS_BLOCK,
								SULFURIC_TIBERIUM_TREE_LANTERN,
								SULFURIC_TIBERIUM_POD_STAGE_1,
								SULFURIC_TIBERIUM_POD_STAGE_2,
								SULFURIC_TIBERIUM_POD_STAGE_3,
								SULFURIC_TIBERIUM_CRYSTAL_CLUSTER,
								GREEN_TIBERIUM_POD_STAGE_1,
								GREEN_TIBERIUM_POD_STAGE_2,
								GREEN_TIBERIUM_POD_STAGE_3,
								GREEN_TIBERIUM_CRYSTAL_CLUSTER,
								GREEN_TIBERIUM_CRYSTAL_BLOCK,
								TIBERIUM_POD_BLOCK,
								GREEN_TIBERIUM_LOG,
								GREEN_TIBERIUM_PLANKS,
								GREEN_TIBERIUM_SEAWEED,
								MUTATED_GREEN_TIBERIUM_KELP,
								DEAD_TIBERIUM_INFESTED_CORAL,
								GREEN_TIBERIUM_LEAVES,
								TREE_LANTERN,
								GREEN_TIBERIUM_INFESTED_SAND,
								PORTABLE_TIBERIUM_REFINERY,
								TIBERIUM_CRYSTAL_SHARD,
								GREEN_LIQUID_TIBERIUM_BOTTLE,
								BLUE_LIQUID_TIBERIUM_BOTTLE,
								RED_LIQUID_TIBERIUM_BOTTLE,
								RGB_LIQUID_TIBERIUM_SLURRY,
								TIBERIUM_CURE,
								GREEN_TIBERIUM_POD,
								ENDER_TIBERIUM_CRYSTAL_POD,
								GREEN_TIBERIUM_CRYSTAL_INGOT,
								GREEN_TIBERIUM_STICK,
								SULFURIC_TIBERIUM_CRYSTAL_SHARD,
								SULFURIC_TIBERIUM_CRYSTAL_INGOT,
								SULFURIC_TIBERIUM_STICK,
								SULFURIC_TIBERIUM_POD,
								SULFURIC_TIBERIUM_NETHER_BRICK,
								TIBERIUM_GAS_POUCH,
								TIBERIUM_CRYSTAL_SHARD,
								ENDER_TIBERIUM_CRYSTAL_SHARD,
								TIBERIUM_INFESTED_ENDERPEARL,
								ENDER_TIBERIUM_ORB,
								TIBERIUM_PLANT_FIBERS,
								GREEN_TIBERIUM_REACTOR_CORE,
								BLUE_TIBERIUM_REACTOR_CORE,
								RED_TIBERIUM_REACTOR_CORE,
								GREEN_TIBERIUM_TNT,
								BLUE_TIBERIUM_TNT,
								RED_TIBERIUM_TNT,
								ELECTRIFIED_TENTACLES,
								MINIATURE_BIO_ELECTRIC_GENERATOR,
								VICEROID_SPAWN_EGG,
								TIBERIUM_FLOATER_SPAWN_EGG,
								ENDER_TIBERIUM_ENDERMAN_SPAWN_EGG,
								TIBERIUM_INFECTED_PIGLIN_SPAWN_EGG,
								TIBERIUM_INFECTED_HOGLIN_SPAWN_EGG,
								BREATHING_APPARATUS,
								GREEN_TIBERIUM_UPGRADE_TEMPLATE,
								GREEN_TIBERIUM_CRYSTAL_PICKAXE,
								GREEN_TIBERIUM_CRYSTAL_AXE,
								GREEN_TIBERIUM_CRYSTAL_SHOVEL,
								GREEN_TIBERIUM_CRYSTAL_HOE,
								CHEMICAL_WARRIOR_HELMET,
								CHEMICAL_WARRIOR_CHESTPLATE,
								CHEMICAL_WARRIOR_LEGGINGS,
								CHEMICAL_WARRIOR_BOOTS,
								GREEN_TIBERIUM_NETHERITE_HELMET,
								GREEN_TIBERIUM_NETHERITE_CHESTPLATE,
								GREEN_TIBERIUM_NETHERITE_LEGGINGS,
								GREEN_TIBERIUM_NETHERITE_BOOTS,
								TIBERIUM_MUTANT_SPAWN_EGG,
								TIBERIUM_TARANTULA_SPAWN_EGG,
								TIBERIUM_FIEND_SPAWN_EGG,
								GREEN_TIBERIUM_INFECTED_FISH_SPAWN_EGG,
								BLUE_IRRADIATED_SOIL,
								BLUE_IRRADIATED_DIRT,
								BLUE_TIBERIUM_INFESTED_STONE,
								BLUE_TIBERIUM_POD_STAGE_1,
								BLUE_TIBERIUM_POD_STAGE_2,
								BLUE_TIBERIUM_POD_STAGE_3,
								BLUE_TIBERIUM_CRYSTAL_CLUSTER,
								BLUE_TIBERIUM_LOG,
								BLUE_TIBERIUM_PLANKS,
								BLUE_TIBERIUM_LEAVES,
								BLUE_TREE_LANTERN,
								BLUE_TIBERIUM_CRYSTAL_SHARD,
								BLUE_TIBERIUM_POD,
								BLUE_TIBERIUM_CRYSTAL_INGOT,
								BLUE_TIBERIUM_STICK,
								BLUE_TIBERIUM_UPGRADE_TEMPLATE,
								BLUE_TIBERIUM_CRYSTAL_PICKAXE,
								BLUE_TIBERIUM_CRYSTAL_AXE,
								BLUE_TIBERIUM_CRYSTAL_SHOVEL,
								BLUE_TIBERIUM_CRYSTAL_HOE,
								BLUE_TIBERIUM_NETHERITE_HELMET,
								BLUE_TIBERIUM_NETHERITE_CHESTPLATE,
								BLUE_TIBERIUM_NETHERITE_LEGGINGS,
								BLUE_TIBERIUM_NETHERITE_BOOTS,
								BLUE_TIBERIUM_MUTANT_SPAWN_EGG,
								BLUE_TIBERIUM_TARANTULA_SPAWN_EGG,
								BLUE_TIBERIUM_FIEND_SPAWN_EGG,
								BLUE_TIBERIUM_FISH_SPAWN_EGG,
								BLUE_TIBERIUM_INFESTED_SAND,
								RED_IRRADIATED_SOIL,
								RED_IRRADIATED_DIRT,
								RED_TIBERIUM_INFESTED_STONE,
								RED_TIBERIUM_INFESTED_SAND,
								VEIN_TIBERIUM_SOIL,
								VEIN_TIBERIUM_DIRT,
								TIBERIUM_GRASS,
								RED_TIBERIUM_POD_STAGE_1,
								RED_TIBERIUM_POD_STAGE_2,
								RED_TIBERIUM_POD_STAGE_3,
								RED_TIBERIUM_CRYSTAL_CLUSTER,
								RED_TIBERIUM_LOG,
								RED_TIBERIUM_PLANKS,
								RED_TIBERIUM_LEAVES,
								RED_TREE_LANTERN,
								RED_TIBERIUM_CRYSTAL_SHARD,
								RED_TIBERIUM_POD,
								RED_TIBERIUM_CRYSTAL_INGOT,
								RED_TIBERIUM_STICK,
								RED_TIBERIUM_UPGRADE_TEMPLATE,
								RED_TIBERIUM_CRYSTAL_PICKAXE,
								RED_TIBERIUM_CRYSTAL_AXE,
								RED_TIBERIUM_CRYSTAL_SHOVEL,
								RED_TIBERIUM_CRYSTAL_HOE,
								RED_TIBERIUM_NETHERITE_HELMET,
								RED_TIBERIUM_NETHERITE_CHESTPLATE,
								RED_TIBERIUM_NETHERITE_LEGGINGS,
								RED_TIBERIUM_NETHERITE_BOOTS,
								RED_TIBERIUM_MUTANT_SPAWN_EGG,
								RED_TIBERIUM_TARANTULA_SPAWN_EGG,
								RED_TIBERIUM_FIEND_SPAWN_EGG,
								RED_TIBERIUM_FISH_SPAWN_EGG
						);
						// A block and its BlockItem are different objects, so the first set cannot
						// catch a block listed beside its own item. This second set dedupes by
						// Item, so each item reaches output.accept only once.
						Set<Item> itemEntries = new HashSet<>();
						entries.forEach(entry -> {
							// Every entry is either a Block, converted to its item form, or an
							// Item. Any other type in the list would fail this cast.
							Item item = entry instanceof Block block ? block.asItem() : (Item) entry;
							if (itemEntries.add(item)) {
								output.accept(item);
							}
						});
					})
					.build()
	);

	/**
	 * Runs after all static registration. Default attributes and spawn placements are set first;
	 * the event handlers registered after them take effect only when the game fires those events.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing {}", MOD_ID);
		// Each mob starts from the vanilla attribute table of the class it imitates, with health
		// and attack damage overridden. The red variants are tougher: the red mutant gets 36
		// health and 7 attack against 30 and 5 for the green and blue mutants.
		FabricDefaultAttributeRegistry.register(TIBERIUM_MUTANT,
				Zombie.createAttributes().add(Attributes.MAX_HEALTH, 30.0).add(Attributes.ATTACK_DAMAGE, 5.0));
		FabricDefaultAttributeRegistry.register(TIBERIUM_TARANTULA,
				Spider.createAttributes().add(Attributes.MAX_HEALTH, 24.0).add(Attributes.ATTACK_DAMAGE, 4.0));
		FabricDefaultAttributeRegistry.register(TIBERIUM_FIEND,
				Wolf.createAttributes().add(Attributes.MAX_HEALTH, 28.0).add(Attributes.ATTACK_DAMAGE, 6.0));
		FabricDefaultAttributeRegistry.register(GREEN_TIBERIUM_INFECTED_FISH, Axolotl.createAttributes()
				.add(Attributes.MAX_HEALTH, 18.0)
				.add(Attributes.ATTACK_DAMAGE, 4.0)
				.add(Attributes.MOVEMENT_SPEED, 0.28));
		FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_MUTANT,
				Zombie.createAttributes().add(Attributes.MAX_HEALTH, 30.0).add(Attributes.ATTACK_DAMAGE, 5.0));
		FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_TARANTULA,
				Spider.createAttributes().add(Attributes.MAX_HEALTH, 24.0).add(Attributes.ATTACK_DAMAGE, 4.0));
		FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_FIEND,
				Wolf.createAttributes().add(Attributes.MAX_HEALTH, 28.0).add(Attributes.ATTACK_DAMAGE, 6.0));
		FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_FISH, Axolotl.createAttributes()
				.add(Attributes.MAX_HEALTH, 18.0)
				.add(Attributes.ATTACK_DAMAGE, 4.0)
				.add(Attributes.MOVEMENT_SPEED, 0.28));
		FabricDefaultAttributeRegistry.register(RED_TIBERIUM_MUTANT,
				Zombie.createAttributes().add(Attributes.MAX_HEALTH, 36.0).add(Attributes.ATTACK_DAMAGE, 7.0));
		FabricDefaultAttributeRegistry.register(RED_TIBERIUM_TARANTULA,
				Spider.createAttributes().add(Attributes.MAX_HEALTH, 30.0).add(Attributes.ATTACK_DAMAGE, 6.0));
		FabricDefaultAttributeRegistry.register(RED_TIBERIUM_FIEND,
				Wolf.createAttributes().add(Attributes.MAX_HEALTH, 32.0).add(Attributes.ATTACK_DAMAGE, 7.0));
		FabricDefaultAttributeRegistry.register(RED_TIBERIUM_FISH, Axolotl.createAttributes()
				.add(Attributes.MAX_HEALTH, 22.0)
				.add(Attributes.ATTACK_DAMAGE, 6.0)
				.add(Attributes.MOVEMENT_SPEED, 0.30));
		// Variant fish get the same stats as the green fish, one registration per type returned by
		// variantFishTypes.
		for (EntityType<TiberiumFishVariantEntity> type : variantFishTypes()) {
			FabricDefaultAttributeRegistry.register(type, Axolotl.createAttributes()
					.add(Attributes.MAX_HEALTH, 18.0)
					.add(Attributes.ATTACK_DAMAGE, 4.0)
					.add(Attributes.MOVEMENT_SPEED, 0.28));
		}
		FabricDefaultAttributeRegistry.register(VICEROID, Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 26.0)
				.add(Attributes.ATTACK_DAMAGE, 5.0)
				.add(Attributes.MOVEMENT_SPEED, 0.34));
		FabricDefaultAttributeRegistry.register(TIBERIUM_FLOATER, TiberiumFloater.createFloaterAttributes());
		FabricDefaultAttributeRegistry.register(ENDER_TIBERIUM_ENDERMAN, EnderMan.createAttributes()
				.add(Attributes.MAX_HEALTH, 48.0)
				.add(Attributes.ATTACK_DAMAGE, 8.0));
		FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_PIGLIN, Piglin.createAttributes()
				.add(Attributes.MAX_HEALTH, 28.0)
				.add(Attributes.ATTACK_DAMAGE, 7.0)
				.add(Attributes.MOVEMENT_SPEED, 0.35));
		FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_HOGLIN, Hoglin.createAttributes()
				.add(Attributes.MAX_HEALTH, 44.0)
				.add(Attributes.ATTACK_DAMAGE, 8.0)
				.add(Attributes.MOVEMENT_SPEED, 0.32));
		// Fish and floaters spawn in water and the rest on the ground, each with its own class's
		// spawn check. The green and blue mutants and tarantulas get no placement here, unlike
		// their red counterparts below.
		SpawnPlacements.register(
				GREEN_TIBERIUM_INFECTED_FISH,
				SpawnPlacementTypes.IN_WATER,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				GreenTiberiumInfectedFish::canSpawnInWater
		);
		SpawnPlacements.register(
				TIBERIUM_FIEND,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				TiberiumFiend::canSpawnOnLand
		);
		SpawnPlacements.register(
				BLUE_TIBERIUM_FISH,
				SpawnPlacementTypes.IN_WATER,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				GreenTiberiumInfectedFish::canSpawnInWater
		);
		SpawnPlacements.register(
				BLUE_TIBERIUM_FIEND,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				TiberiumFiend::canSpawnOnLand
		);
		SpawnPlacements.register(
				RED_TIBERIUM_FISH,
				SpawnPlacementTypes.IN_WATER,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				GreenTiberiumInfectedFish::canSpawnInWater
		);
		for (EntityType<TiberiumFishVariantEntity> type : variantFishTypes()) {
			SpawnPlacements.register(
					type,
					SpawnPlacementTypes.IN_WATER,
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					TiberiumFishVariantEntity::canVariantSpawnInWater
			);
		}
		SpawnPlacements.register(
				RED_TIBERIUM_FIEND,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				TiberiumFiend::canSpawnOnLand
		);
		SpawnPlacements.register(
				VICEROID,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Viceroid::canSpawnOnLand
		);
		SpawnPlacements.register(
				TIBERIUM_FLOATER,
				SpawnPlacementTypes.IN_WATER,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				TiberiumFloater::canSpawnInWater
		);
		// The red mutant, red tarantula and ender enderman use the standard monster rule, which
		// covers darkness and difficulty.
		SpawnPlacements.register(
				RED_TIBERIUM_MUTANT,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Monster::checkMonsterSpawnRules
		);
		SpawnPlacements.register(
				RED_TIBERIUM_TARANTULA,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Monster::checkMonsterSpawnRules
		);
		SpawnPlacements.register(
				ENDER_TIBERIUM_ENDERMAN,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Monster::checkMonsterSpawnRules
		);
		// The vanilla piglin and hoglin checks are typed for their own entities, so each lambda
		// ignores the type it receives and passes the vanilla type instead.
		SpawnPlacements.register(
				TIBERIUM_INFECTED_PIGLIN,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(type, world, reason, pos, random) ->
						Piglin.checkPiglinSpawnRules(EntityType.PIGLIN, world, reason, pos, random)
		);
		SpawnPlacements.register(
				TIBERIUM_INFECTED_HOGLIN,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(type, world, reason, pos, random) ->
						Hoglin.checkHoglinSpawnRules(EntityType.HOGLIN, world, reason, pos, random)
		);
		// Returning PASS for any other block leaves normal interaction untouched. For the refinery
		// the handler returns SUCCESS on both sides, so a click on it is always consumed, even
		// when crafting fails.
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			if (level.getBlockState(hitResult.getBlockPos()).getBlock() != PORTABLE_TIBERIUM_REFINERY) {
				return InteractionResult.PASS;
			}

			if (!level.isClientSide()) {
				Inventory inventory = player.getInventory();
				// The glass bottle may be anywhere in the inventory, but the shard must be the
				// stack in the hand that was used. A blue shard yields the blue bottle, a red
				// shard the red bottle, the green shard the green bottle, and any other item
				// yields null.
				boolean hasBottle = inventory.contains(stack -> stack.is(Items.GLASS_BOTTLE));
				Item heldItem = player.getItemInHand(hand).getItem();
				Item result = heldItem == BLUE_TIBERIUM_CRYSTAL_SHARD ? BLUE_LIQUID_TIBERIUM_BOTTLE
						: heldItem == RED_TIBERIUM_CRYSTAL_SHARD ? RED_LIQUID_TIBERIUM_BOTTLE
						: heldItem == TIBERIUM_CRYSTAL_SHARD ? GREEN_LIQUID_TIBERIUM_BOTTLE : null;
				// The block counts as powered when any neighbour gives it a redstone signal above
				// 0.
				boolean hasPower = level.getBestNeighborSignal(hitResult.getBlockPos()) > 0;
				// Any one of a wrong held item, no glass bottle or no power sends the same
				// missing-ingredients message and consumes nothing.
				if (result == null || !hasBottle || !hasPower) {
					player.sendSystemMessage(Component.translatable(
							"message.green-tiberium-wastelands-o6nab5xv.refinery_missing_ingredients"
					));
				} else {
					// One bottle and one shard are spent per use, and one liquid bottle is given.
					// addItem places the result in the inventory if there is room; else it is dropped.
					removeOne(inventory, Items.GLASS_BOTTLE);
					// The shard is taken from the used hand's stack, which the result mapping has
					// just checked.
					player.getItemInHand(hand).shrink(1);
					ItemStack liquid = new ItemStack(result);
					// The cast to ServerLevel holds because this branch runs only when the level
					// is not client side.
					if (!player.addItem(liquid)) {
						player.spawnAtLocation((ServerLevel) level, liquid);
					}
					player.sendSystemMessage(Component.translatable("message.green-tiberium-wastelands-o6nab5xv.refinery_complete"));
				}
			}
			return InteractionResult.SUCCESS;
		});
		// isBuiltin limits the change to the game's own tables, so replacement tables from data
		// packs are left untouched. Each of the six matched tables gains one pool with one roll
		// over three equal weights. Each template therefore has a 1 in 3 chance, and exactly one
		// template is added to every chest generated from those tables.
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			if (source.isBuiltin() && (key.equals(BuiltInLootTables.DESERT_PYRAMID)
					|| key.equals(BuiltInLootTables.JUNGLE_TEMPLE)
					|| key.equals(BuiltInLootTables.WOODLAND_MANSION)
					|| key.equals(BuiltInLootTables.VILLAGE_ARMORER)
					|| key.equals(BuiltInLootTables.VILLAGE_TOOLSMITH)
					|| key.equals(BuiltInLootTables.VILLAGE_WEAPONSMITH))) {
				tableBuilder.pool(LootPool.lootPool()
						.setRolls(ConstantValue.exactly(1.0F))
						.add(LootItem.lootTableItem(GREEN_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
						.add(LootItem.lootTableItem(BLUE_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
						.add(LootItem.lootTableItem(RED_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
						.build());
			}
		});
		// Registers "/tiberium locate" with no permission requirement of its own.
		// locateWasteland's return value is the command result.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
				dispatcher.register(Commands.literal("tiberium")
						.then(Commands.literal("locate")
								.executes(context -> locateWasteland(context.getSource()))))
		);
		// Per server tick, the pending TNT blooms run once and then each loaded level runs
		// hazards, set bonuses and floater upkeep in that order. Set bonuses run after hazards, so
		// armour sickness is applied after any sickness removed by the hazard step.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			TiberiumTntBlock.tickPendingBlooms(server);
			for (ServerLevel level : server.getAllLevels()) {
				applyWastelandHazards(level);
				applyNetheriteSetBonus(level);
				maintainTiberiumOceanFloaters(level, server.getTickCount());
			}
		});
		// Runs once, after the server has started, so the overworld and its biome source are
		// available for the search.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> ensureSafeOverworldSpawn(server.overworld()));
	}

	/**
	 * Leaves the spawn alone unless its biome is in this mod's namespace. Otherwise it searches up
	 * to 6400 blocks away, sampling every 32 blocks horizontally and every 64 vertically, for the
	 * nearest biome outside that namespace. The new spawn takes the found X and Z, a Y from the
	 * surface heightmap, and a yaw and pitch of 0.
	 */
	private static void ensureSafeOverworldSpawn(ServerLevel level) {
		BlockPos spawn = level.getLevelData().getRespawnData().pos();
		if (!isTiberiumBiome(level.getBiome(spawn))) {
			return;
		}

		// findClosestBiome3d returns null when nothing matches within the radius, hence
		// ofNullable.
		Optional<Pair<BlockPos, Holder<Biome>>> safeBiome = Optional.ofNullable(level.findClosestBiome3d(
				biome -> !isTiberiumBiome(biome), spawn, 6400, 32, 64));
		if (safeBiome.isEmpty()) {
			LOGGER.warn("Could not find a non-Tiberium biome near the shared world spawn; leaving it unchanged.");
			return;
		}

		BlockPos biomePos = safeBiome.get().getFirst();
		// The biome search point can be underground or in the air, so Y is replaced with the top
		// motion-blocking height at that column, ignoring leaves.
		BlockPos safeSpawn = new BlockPos(
				biomePos.getX(),
				level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, biomePos.getX(), biomePos.getZ()),
				biomePos.getZ()
		);
		((WritableLevelData) level.getLevelData()).setSpawn(
				new LevelData.RespawnData(
						GlobalPos.of(level.dimension(), safeSpawn),
						0.0F,
						0.0F
				)
		);
		LOGGER.info("Moved shared world spawn out of a Tiberium biome to {}, {}, {}.",
				safeSpawn.getX(),
				safeSpawn.getY(),
				safeSpawn.getZ());
	}

	/**
	 * Any biome whose key is in MOD_ID counts, including the ocean, grassland, ender and sulfuric
	 * biomes. A holder with no key counts as not being one.
	 */
	private static boolean isTiberiumBiome(Holder<Biome> biome) {
		return biome.unwrapKey().map(key -> key.identifier().getNamespace().equals(MOD_ID)).orElse(false);
	}

	/**
	 * Searches from the caller's position with the same radius and step sizes as the spawn search.
	 * It returns 0 with a failure message when nothing is found, and 1 with the coordinates
	 * otherwise.
	 */
	private static int locateWasteland(CommandSourceStack source) {
		Optional<Pair<BlockPos, Holder<Biome>>> result = Optional.ofNullable(source.getLevel().findClosestBiome3d(
				biome -> biome.is(GREEN_TIBERIUM_WASTELAND),
				BlockPos.containing(source.getPosition()),
				6400,
				32,
				64
		));
		if (result.isEmpty()) {
			source.sendFailure(Component.literal("No Green Tiberium Wasteland was found within 6,400 blocks."));
			return 0;
		}

		BlockPos pos = result.get().getFirst();
		source.sendSuccess(() -> Component.literal(
				"Nearest Green Tiberium Wasteland: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
						+ "  (use /locate biome " + MOD_ID + ":green_tiberium_wasteland)"
		), false);
		return 1;
	}

	/**
	 * Registers the two region classes and the end biomes, then adds one overworld and one nether
	 * surface rule set under MOD_ID.
	 */
	@Override
	public void onTerraBlenderInitialized() {
		Regions.register(new GreenTiberiumRegion());
		Regions.register(new SulfuricTiberiumRegion());
		GreenTiberiumEndBiomes.register();
		// Within the sequence the first rule that matches wins, so each biome branch places floor
		// soil, then dirt under the floor, then its infested stone layer. The grassland branch
		// ends with an unconditional stone state, so every remaining position in that biome
		// becomes plain stone. The ocean branch uses infested sand on the floor.
		SurfaceRuleManager.addSurfaceRules(
				SurfaceRuleManager.RuleCategory.OVERWORLD,
				MOD_ID,
				SurfaceRules.sequence(
						SurfaceRules.ifTrue(
								SurfaceRules.isBiome(GREEN_TIBERIUM_WASTELAND),
								SurfaceRules.sequence(
										SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_SOIL.defaultBlockState())),
										SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_DIRT.defaultBlockState())),
										tiberiumStoneLayer(TIBERIUM_INFESTED_STONE)
								)
						),
						SurfaceRules.ifTrue(
								SurfaceRules.isBiome(BLUE_TIBERIUM_WASTELAND),
								SurfaceRules.sequence(
										SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(BLUE_IRRADIATED_SOIL.defaultBlockState())),
										SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(BLUE_IRRADIATED_DIRT.defaultBlockState())),
										tiberiumStoneLayer(BLUE_TIBERIUM_INFESTED_STONE)
								)
						),
						SurfaceRules.ifTrue(
								SurfaceRules.isBiome(RED_TIBERIUM_WASTELAND),
								SurfaceRules.sequence(
										SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(RED_IRRADIATED_SOIL.defaultBlockState())),
										SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(RED_IRRADIATED_DIRT.defaultBlockState())),
										tiberiumStoneLayer(RED_TIBERIUM_INFESTED_STONE)
								)
						),
						SurfaceRules.ifTrue(
								SurfaceRules.isBiome(TIBERIUM_GRASSLAND),
								SurfaceRules.sequence(
										SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(VEIN_TIBERIUM_SOIL.defaultBlockState())),
										SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(VEIN_TIBERIUM_DIRT.defaultBlockState())),
										SurfaceRules.state(Blocks.STONE.defaultBlockState())
								)
						),
						SurfaceRules.ifTrue(
								SurfaceRules.isBiome(TIBERIUM_OCEAN),
								SurfaceRules.sequence(
										SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(GREEN_TIBERIUM_INFESTED_SAND.defaultBlockState())),
										SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_DIRT.defaultBlockState())),
										tiberiumStoneLayer(TIBERIUM_INFESTED_STONE)
								)
						)
				)
		);
		// In the sulfuric biome only the floor and under-floor positions become infested
		// netherrack. Deeper blocks keep whatever the nether rules place.
		SurfaceRuleManager.addSurfaceRules(
				SurfaceRuleManager.RuleCategory.NETHER,
				MOD_ID,
				SurfaceRules.ifTrue(
						SurfaceRules.isBiome(SULFURIC_TIBERIUM_BIOME),
						SurfaceRules.sequence(
								SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState())),
								SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState()))
						)
				)
		);
	}

	/**
	 * Places the given stone only near the floor surface: stoneDepthCheck with offset 5, no added
	 * surface depth and the FLOOR side matches the first few blocks below the floor, after the
	 * soil and dirt rules above have had their turn.
	 */
	private static SurfaceRules.RuleSource tiberiumStoneLayer(Block stoneBlock) {
		return SurfaceRules.ifTrue(
				SurfaceRules.stoneDepthCheck(5, false, CaveSurface.FLOOR),
				SurfaceRules.state(stoneBlock.defaultBlockState())
		);
	}

	/**
	 * Covers the twelve green, blue and red pod stages and clusters. Ender and sulfuric growths
	 * are not included.
	 */
	public static boolean isTiberiumCrystal(Block block) {
		return block == GREEN_TIBERIUM_POD_STAGE_1
				|| block == GREEN_TIBERIUM_POD_STAGE_2
				|| block == GREEN_TIBERIUM_POD_STAGE_3
				|| block == GREEN_TIBERIUM_CRYSTAL_CLUSTER
				|| block == BLUE_TIBERIUM_POD_STAGE_1
				|| block == BLUE_TIBERIUM_POD_STAGE_2
				|| block == BLUE_TIBERIUM_POD_STAGE_3
				|| block == BLUE_TIBERIUM_CRYSTAL_CLUSTER
				|| block == RED_TIBERIUM_POD_STAGE_1
				|| block == RED_TIBERIUM_POD_STAGE_2
				|| block == RED_TIBERIUM_POD_STAGE_3
				|| block == RED_TIBERIUM_CRYSTAL_CLUSTER;
	}

	private static void applyWastelandHazards(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			if (wearingFullChemicalWarrior(player) || hasTiberiumImmunity(player)) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
				// The 1-in-100 roll is tried only on game ticks divisible by 20, about once every
				// 2000 ticks on average while the player stands next to ender growth.
				if (isNearEnderTiberiumGrowth(level, player.blockPosition()) && level.getGameTime() % 20L == 0L && level.getRandom().nextInt(100) == 0) {
					teleportFromEnderTiberium(level, player);
				}
				continue;
			}
			BlockPos playerPos = player.blockPosition();
			// Only the block at the player's own position counts for grass, so standing next to it
			// does nothing.
			if (level.getBlockState(playerPos).is(TIBERIUM_GRASS)) {
				Holder<MobEffect> tiberiumSickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS);
				var instance = player.getEffect(tiberiumSickness);
				if (instance == null || instance.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(tiberiumSickness, 60, 0), null);
				}
			}
			boolean nearOceanFlora = false;
			// Scans the 3×3×3 cube centred on the player and stops at the first seaweed or kelp.
			for (BlockPos floraPos : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				Block block = level.getBlockState(floraPos).getBlock();
				if (block == GREEN_TIBERIUM_SEAWEED || block == MUTATED_GREEN_TIBERIUM_KELP) {
					nearOceanFlora = true;
					break;
				}
			}
			if (nearOceanFlora) {
				Holder<MobEffect> tiberiumSickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS);
				var instance = player.getEffect(tiberiumSickness);
				if (instance == null || instance.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(tiberiumSickness, 60, 0), null);
				}
			}
			boolean nearRed = false;
			boolean nearBlue = false;
			boolean nearSolid = false;
			boolean nearGreen = false;
			boolean nearEnder = false;
			// The else-if chain puts each block into one colour group, with blue tested before
			// red. Ender growth is checked on its own line, so it can be flagged alongside a
			// colour.
			for (BlockPos nearby : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				Block block = level.getBlockState(nearby).getBlock();
				if (isBlueTiberiumCrystal(block)) {
					nearBlue = true;
				} else if (isRedTiberiumCrystal(block)) {
					nearRed = true;
				} else if (block == GREEN_TIBERIUM_CRYSTAL_BLOCK) {
					nearSolid = true;
				} else if (block == GREEN_TIBERIUM_POD_STAGE_1
						|| block == GREEN_TIBERIUM_POD_STAGE_2
						|| block == GREEN_TIBERIUM_POD_STAGE_3
						|| block == GREEN_TIBERIUM_CRYSTAL_CLUSTER) {
					nearGreen = true;
				}
				if (isEnderTiberiumGrowth(block)) {
					nearEnder = true;
				}
			}
			// Every 20 game ticks there is a 1 in 20 chance, which averages one teleport per 400
			// ticks next to ender growth for unprotected players.
			if (nearEnder && level.getGameTime() % 20L == 0L && level.getRandom().nextInt(20) == 0) {
				teleportFromEnderTiberium(level, player);
			}
			// The strongest nearby source wins: red gives level III, blue or a solid crystal block
			// gives II, green pods or clusters give I. Weaker levels are removed first so only one
			// is left; a player beside both a blue cluster and a red pod keeps only level III.
			if (nearRed || nearBlue || nearSolid || nearGreen) {
				if (nearRed || nearBlue || nearSolid) {
					player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
				}
				if (nearRed) {
					player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
				}
				Holder<MobEffect> tiberiumSickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
						nearRed ? TIBERIUM_SICKNESS_III
								: nearBlue || nearSolid ? TIBERIUM_SICKNESS_II : TIBERIUM_SICKNESS
				);
				var instance = player.getEffect(tiberiumSickness);
				if (instance == null || instance.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(tiberiumSickness, 60, 0), null);
				}
			}
		}
	}

	private static boolean isEnderTiberiumGrowth(Block block) {
		return block == ENDER_TIBERIUM_POD_STAGE_1
				|| block == ENDER_TIBERIUM_POD_STAGE_2
				|| block == ENDER_TIBERIUM_POD_STAGE_3
				|| block == ENDER_TIBERIUM_CLUSTER;
	}

	/**
	 * Uses the same 3×3×3 cube as the hazard scan, for the protected branch, which skips that
	 * scan.
	 */
	private static boolean isNearEnderTiberiumGrowth(ServerLevel level, BlockPos playerPos) {
		for (BlockPos pos : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
			if (isEnderTiberiumGrowth(level.getBlockState(pos).getBlock())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One time in 100 the player is placed five blocks below the level's minimum Y. Otherwise up
	 * to 16 random spots within ±10 blocks on each axis are tried. A spot is taken when it is
	 * inside the world and both it and the block above have no collision shape; the ground below
	 * is not checked. If all 16 tries fail the player stays put.
	 */
	private static void teleportFromEnderTiberium(ServerLevel level, ServerPlayer player) {
		if (level.getRandom().nextInt(100) == 0) {
			player.teleportTo(player.getX(), level.getMinY() - 5.0, player.getZ());
			return;
		}
		for (int attempt = 0; attempt < 16; attempt++) {
			// nextInt(21) gives 0..20, so subtracting 10 yields an offset from -10 to 10
			// inclusive.
			int x = player.getBlockX() + level.getRandom().nextInt(21) - 10;
			int y = player.getBlockY() + level.getRandom().nextInt(21) - 10;
			int z = player.getBlockZ() + level.getRandom().nextInt(21) - 10;
			BlockPos pos = new BlockPos(x, y, z);
			if (level.isInWorldBounds(pos)
					&& level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()
					&& level.getBlockState(pos.above()).getCollisionShape(level, pos.above()).isEmpty()) {
				player.teleportTo(x + 0.5, y, z + 0.5);
				return;
			}
		}
	}

	private static boolean isBlueTiberiumCrystal(Block block) {
		return block == BLUE_TIBERIUM_POD_STAGE_1
				|| block == BLUE_TIBERIUM_POD_STAGE_2
				|| block == BLUE_TIBERIUM_POD_STAGE_3
				|| block == BLUE_TIBERIUM_CRYSTAL_CLUSTER;
	}

	private static boolean isRedTiberiumCrystal(Block block) {
		return block == RED_TIBERIUM_POD_STAGE_1
				|| block == RED_TIBERIUM_POD_STAGE_2
				|| block == RED_TIBERIUM_POD_STAGE_3
				|| block == RED_TIBERIUM_CRYSTAL_CLUSTER;
	}

	/**
	 * Fixed ids let updateSetHealth find and remove each set's modifier by id. Green adds 4 max
	 * health, blue 6 and red 8.
	 */
	private static final Identifier GREEN_NETHERITE_SET_HEALTH_ID = id("green_tiberium_netherite_set_health");
	private static final Identifier BLUE_NETHERITE_SET_HEALTH_ID = id("blue_tiberium_netherite_set_health");
	private static final Identifier RED_NETHERITE_SET_HEALTH_ID = id("red_tiberium_netherite_set_health");
	private static final AttributeModifier GREEN_NETHERITE_SET_HEALTH = new AttributeModifier(
			GREEN_NETHERITE_SET_HEALTH_ID,
			4.0,
			AttributeModifier.Operation.ADD_VALUE
	);
	private static final AttributeModifier BLUE_NETHERITE_SET_HEALTH = new AttributeModifier(
			BLUE_NETHERITE_SET_HEALTH_ID,
			6.0,
			AttributeModifier.Operation.ADD_VALUE
	);
	private static final AttributeModifier RED_NETHERITE_SET_HEALTH = new AttributeModifier(
			RED_NETHERITE_SET_HEALTH_ID,
			8.0,
			AttributeModifier.Operation.ADD_VALUE
	);

	/**
	 * The set modifiers are transient, so they are not saved with the player and are recomputed
	 * every tick from the worn armour. Health is clamped afterwards because removing a bonus
	 * lowers max health: a player at 28 health who takes off the red set, with base 20, drops to
	 * 20.
	 */
	private static void applyNetheriteSetBonus(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			var health = player.getAttribute(Attributes.MAX_HEALTH);
			updateSetHealth(health, GREEN_NETHERITE_SET_HEALTH_ID, GREEN_NETHERITE_SET_HEALTH, wearingFullGreenTiberiumNetherite(player));
			updateSetHealth(health, BLUE_NETHERITE_SET_HEALTH_ID, BLUE_NETHERITE_SET_HEALTH, wearingFullBlueTiberiumNetherite(player));
			updateSetHealth(health, RED_NETHERITE_SET_HEALTH_ID, RED_NETHERITE_SET_HEALTH, wearingFullRedTiberiumNetherite(player));
			applyArmorSickness(player);
			if (player.getHealth() > player.getMaxHealth()) {
				player.setHealth(player.getMaxHealth());
			}
		}
	}

	/**
	 * Adds the modifier only when the set is worn and its id is absent, and removes it only when
	 * the set is not worn and the id is present. Calling this every tick is therefore idempotent.
	 */
	private static void updateSetHealth(
			AttributeInstance health,
			Identifier id,
			AttributeModifier modifier,
			boolean active
	) {
		if (active && health.getModifier(id) == null) {
			health.addTransientModifier(modifier);
		} else if (!active && health.getModifier(id) != null) {
			health.removeModifier(id);
		}
	}

	/**
	 * Only immunity exempts a player. Each full netherite set adds a 40-tick sickness of its level
	 * on every tick it is worn, so the effect stays active without a break; red gives level III,
	 * blue II, green I. The flags make it non-ambient, with visible particles and an icon.
	 */
	private static void applyArmorSickness(ServerPlayer player) {
		if (hasTiberiumImmunity(player)) {
			return;
		}
		MobEffect sickness = wearingFullRedTiberiumNetherite(player) ? TIBERIUM_SICKNESS_III
				: wearingFullBlueTiberiumNetherite(player) ? TIBERIUM_SICKNESS_II
				: wearingFullGreenTiberiumNetherite(player) ? TIBERIUM_SICKNESS
				: null;
		if (sickness != null) {
			player.addEffect(new MobEffectInstance(
					BuiltInRegistries.MOB_EFFECT.wrapAsHolder(sickness), 40, 0, false, true, true
			), null);
		}
	}

	/**
	 * All four slots must hold the matching piece. Any missing or different piece turns the check
	 * off.
	 */
	private static boolean wearingFullChemicalWarrior(ServerPlayer player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(CHEMICAL_WARRIOR_HELMET)
				&& player.getItemBySlot(EquipmentSlot.CHEST).is(CHEMICAL_WARRIOR_CHESTPLATE)
				&& player.getItemBySlot(EquipmentSlot.LEGS).is(CHEMICAL_WARRIOR_LEGGINGS)
				&& player.getItemBySlot(EquipmentSlot.FEET).is(CHEMICAL_WARRIOR_BOOTS);
	}

	public static boolean hasTiberiumImmunity(LivingEntity entity) {
		return entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_IMMUNITY));
	}

	private static boolean wearingFullGreenTiberiumNetherite(ServerPlayer player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(GREEN_TIBERIUM_NETHERITE_HELMET)
				&& player.getItemBySlot(EquipmentSlot.CHEST).is(GREEN_TIBERIUM_NETHERITE_CHESTPLATE)
				&& player.getItemBySlot(EquipmentSlot.LEGS).is(GREEN_TIBERIUM_NETHERITE_LEGGINGS)
				&& player.getItemBySlot(EquipmentSlot.FEET).is(GREEN_TIBERIUM_NETHERITE_BOOTS);
	}

	private static boolean wearingFullBlueTiberiumNetherite(ServerPlayer player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(BLUE_TIBERIUM_NETHERITE_HELMET)
				&& player.getItemBySlot(EquipmentSlot.CHEST).is(BLUE_TIBERIUM_NETHERITE_CHESTPLATE)
				&& player.getItemBySlot(EquipmentSlot.LEGS).is(BLUE_TIBERIUM_NETHERITE_LEGGINGS)
				&& player.getItemBySlot(EquipmentSlot.FEET).is(BLUE_TIBERIUM_NETHERITE_BOOTS);
	}

	private static boolean wearingFullRedTiberiumNetherite(ServerPlayer player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(RED_TIBERIUM_NETHERITE_HELMET)
				&& player.getItemBySlot(EquipmentSlot.CHEST).is(RED_TIBERIUM_NETHERITE_CHESTPLATE)
				&& player.getItemBySlot(EquipmentSlot.LEGS).is(RED_TIBERIUM_NETHERITE_LEGGINGS)
				&& player.getItemBySlot(EquipmentSlot.FEET).is(RED_TIBERIUM_NETHERITE_BOOTS);
	}

	/**
	 * The instanceof test matches every entity built on the green fish class, including the blue
	 * and red fish. The infected enderman, piglin and hoglin are not in this list, so sickness
	 * effects still hurt them.
	 */
	public static boolean isTiberiumLifeform(LivingEntity entity) {
		return entity instanceof GreenTiberiumInfectedFish
				|| entity.getType() == TIBERIUM_MUTANT
				|| entity.getType() == TIBERIUM_TARANTULA
				|| entity.getType() == TIBERIUM_FIEND
				|| entity.getType() == BLUE_TIBERIUM_MUTANT
				|| entity.getType() == BLUE_TIBERIUM_TARANTULA
				|| entity.getType() == BLUE_TIBERIUM_FIEND
				|| entity.getType() == BLUE_TIBERIUM_FISH
				|| entity.getType() == RED_TIBERIUM_MUTANT
				|| entity.getType() == RED_TIBERIUM_TARANTULA
				|| entity.getType() == RED_TIBERIUM_FIEND
				|| entity.getType() == RED_TIBERIUM_FISH
				|| entity.getType() == VICEROID
				|| entity.getType() == TIBERIUM_FLOATER;
	}

	/**
	 * Floaters count as lifeforms but are left out of the electric check.
	 */
	public static boolean isElectricVulnerableTiberiumLifeform(LivingEntity entity) {
		return isTiberiumLifeform(entity) && entity.getType() != TIBERIUM_FLOATER;
	}

	/**
	 * Each call returns a fresh 200-tick, amplifier-0 instance of the gas sickness. The viceroid
	 * argument does not affect the result.
	 */
	public static MobEffectInstance newViceroidGasSickness(Viceroid viceroid) {
		return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_GAS_SICKNESS), 200, 0);
	}

	/**
	 * Runs once every 400 server ticks, using the server-wide tick count, so every level checks on
	 * the same tick. A player in the ocean biome with no floater within 48 blocks horizontally and
	 * 24 vertically triggers a search. The return inside the scan ends the whole call, so at most
	 * one floater is added per level per run, even with several players.
	 */
	private static void maintainTiberiumOceanFloaters(ServerLevel level, int tickCount) {
		if (tickCount % 400 != 0) {
			return;
		}
		for (ServerPlayer player : level.players()) {
			BlockPos playerPos = player.blockPosition();
			if (!level.getBiome(playerPos).is(TIBERIUM_OCEAN)) {
				continue;
			}
			var area = new AABB(playerPos).inflate(48.0, 24.0, 48.0);
			if (!level.getEntities(TIBERIUM_FLOATER, area, entity -> true).isEmpty()) {
				continue;
			}
			for (int attempt = 0; attempt < 24; attempt++) {
				// Each of the 24 attempts picks a column within ±32 blocks of the player, as
				// nextInt(65) minus 32 gives -32..32.
				int x = playerPos.getX() + level.getRandom().nextInt(65) - 32;
				int z = playerPos.getZ() + level.getRandom().nextInt(65) - 32;
				// The scan starts at the player's Y capped at 62 and never below the minimum Y
				// plus 2. A player at Y 80, for example, starts the scan at 62.
				int startY = Math.max(level.getMinY() + 2, Math.min(playerPos.getY(), 62));
				BlockPos.MutableBlockPos mutable = new BlockPos(x, startY, z).mutable();
				// Steps down at most 32 blocks and stops one block above the minimum Y. A spot
				// needs water both there and below, inside the ocean biome, so the floater has at
				// least two blocks of water.
				for (int depth = 0; depth < 32 && mutable.getY() > level.getMinY() + 1; depth++, mutable.move(Direction.DOWN)) {
					if (level.getBiome(mutable).is(TIBERIUM_OCEAN)
							&& level.getFluidState(mutable).is(FluidTags.WATER)
							&& level.getFluidState(mutable.below()).is(FluidTags.WATER)) {
						TiberiumFloater floater = TIBERIUM_FLOATER.create(level, EntitySpawnReason.NATURAL);
						if (floater != null) {
							floater.setPos(mutable.getX() + 0.5, mutable.getY(), mutable.getZ() + 0.5);
							level.addFreshEntity(floater);
						}
						return;
					}
				}
			}
		}
	}

	/**
	 * Removes one item from the first slot holding it, scanning slots in index order. Nothing
	 * happens when no slot matches.
	 */
	private static void removeOne(Inventory inventory, Item item) {
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			if (inventory.getItem(i).is(item)) {
				inventory.removeItem(i, 1);
				return;
			}
		}
	}
}
