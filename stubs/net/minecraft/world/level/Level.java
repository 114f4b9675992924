// Stand-in for Minecraft, written for this project: a level keeps its blocks in a map (air elsewhere) and its entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");
    public static final ResourceKey<Level> END = dimension("the_end");

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final int minY;
    private final int height;
    private final RandomSource random;
    private final DamageSources damageSources = new DamageSources();
    private final LevelData.Spawn levelData = new LevelData.Spawn();
    private Function<BlockPos, ResourceKey<Biome>> biomes = pos -> Biomes.PLAINS;

    protected Level(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height) {
        this.server = server;
        this.dimension = dimension;
        this.minY = minY;
        this.height = height;
        // Seeded from the dimension's id, so every run gives the same numbers; Minecraft creates a
        // level's random without a fixed seed.
        this.random = RandomSource.create(dimension.identifier().hashCode());
    }

    private static ResourceKey<Level> dimension(String path) {
        return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(path));
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }

    @Override
    public boolean isClientSide() {
        // Always false here, while Minecraft's client-side levels answer true.
        return false;
    }

    @Override
    public RandomSource getRandom() {
        return this.random;
    }

    public DamageSources damageSources() {
        return this.damageSources;
    }

    public WritableLevelData getLevelData() {
        return this.levelData;
    }

    /**
     * The host sets where each biome lies; plains everywhere by default.
     */
    public void setBiomes(Function<BlockPos, ResourceKey<Biome>> biomes) {
        this.biomes = biomes;
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        return Biomes.holder(this.biomes.apply(pos));
    }

    @Override
    public int getMinY() {
        return this.minY;
    }

    @Override
    public int getMaxY() {
        return this.minY + this.height - 1;
    }

    public boolean isInWorldBounds(BlockPos pos) {
        return isInsideBuildHeight(pos) && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /**
     * Stores the state, lets the new block react to its placement and, with flag 1, tells the six
     * neighbours.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isInsideBuildHeight(pos)) {
            return false;
        }
        BlockPos key = pos.immutable();
        BlockState old = getBlockState(key);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            this.blocks.remove(key);
        } else {
            this.blocks.put(key, state);
        }
        // Only the new block is told; Minecraft also tells the replaced block of its removal and
        // updates neighbour shapes, lighting and heightmaps, none of which happens here.
        state.onPlace(this, key, old, false);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = key.relative(direction);
                getBlockState(neighbour).handleNeighborChanged(this, neighbour, state.getBlock(), null, false);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /**
     * One above the highest block in the column that the heightmap counts; the level's bottom when
     * there is none.
     */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxY(); y >= this.minY; y--) {
            if (type.isOpaque(getBlockState(new BlockPos(x, y, z)))) {
                return y + 1;
            }
        }
        return this.minY;
    }

    public int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.relative(direction);
            // Counts only each neighbour's own signal; Minecraft also takes the strong power fed
            // into a solid neighbouring block.
            best = Math.max(best, getBlockState(neighbour).getSignal(this, neighbour, direction));
        }
        return best;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        return getBestNeighborSignal(pos) > 0;
    }

    public boolean addFreshEntity(Entity entity) {
        // Always accepted, even twice; Minecraft's server level refuses a removed entity or one
        // whose UUID it already holds, and returns false.
        this.entities.add(entity);
        return true;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, entity -> entity != except && filter.test(entity));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntities(EntityType<T> type, AABB box, Predicate<? super T> filter) {
        return getEntitiesOfClass(Entity.class, box, entity -> entity.getType() == type && filter.test((T) entity))
                .stream().map(entity -> (T) entity).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<Entity> getAllEntities() {
        return this.entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    public Player getNearestPlayer(Entity from, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity entity : this.entities) {
            // Spectators count here too; Minecraft's search skips players in spectator mode.
            if (entity instanceof Player player && !player.isRemoved() && from.distanceToSqr(player) < best) {
                best = from.distanceToSqr(player);
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * Empty here, so no sound plays; Minecraft sends the sound to nearby players.
     */
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }

    /**
     * Clears every breakable block within half the radius, then hurts living entities within twice
     * the radius, less with distance.
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // The interaction kind is ignored, so NONE still breaks blocks; Minecraft keeps blocks for
        // NONE, casts rays, drops items, pushes entities and scales harm by exposure, none of
        // which happens here.
        Vec3 centre = new Vec3(x, y, z);
        int reach = (int) Math.ceil(radius);
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(x - reach, y - reach, z - reach), BlockPos.containing(x + reach, y + reach, z + reach))) {
            BlockState state = getBlockState(pos);
            if (!state.isAir() && state.getExplosionResistance() < 1200.0F && Vec3.atCenterOf(pos).distanceTo(centre) <= radius / 2.0F) {
                setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        double diameter = radius * 2.0;
        for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(diameter), entity -> true)) {
            double impact = 1.0 - entity.position().distanceTo(centre) / diameter;
            if (impact > 0.0 && this instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                entity.hurtServer(serverLevel, this.damageSources.explosion(source),
                        (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
            }
        }
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
