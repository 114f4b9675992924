// Stand-in for Minecraft, written for this project: a server level that ticks its entities and searches its biomes.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements WorldGenLevel {
    private long gameTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height) {
        super(server, dimension, minY, height);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity instanceof ServerPlayer player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * Particles are only seen by clients, of which there are none here.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the requested count, while Minecraft returns how many players the particles were
        // sent to, which would be zero with no clients.
        return count;
    }

    public void tick() {
        this.gameTime++;
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }

    /**
     * Samples rings of growing radius, horizontalStep apart, at heights verticalStep apart outward
     * from the origin's height, and returns the first sample that matches: the nearest by ring.
     */
    public Pair<BlockPos, Holder<Biome>> findClosestBiome3d(Predicate<Holder<Biome>> filter, BlockPos origin, int radius, int horizontalStep, int verticalStep) {
        for (int ring = 0; ring <= radius; ring += horizontalStep) {
            for (int dx = -ring; dx <= ring; dx += horizontalStep) {
                for (int dz = -ring; dz <= ring; dz += horizontalStep) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != ring) {
                        continue;
                    }
                    for (int dy = 0; origin.getY() - dy >= getMinY() || origin.getY() + dy <= getMaxY(); dy += verticalStep) {
                        for (int y : new int[] {origin.getY() + dy, origin.getY() - dy}) {
                            BlockPos pos = new BlockPos(origin.getX() + dx, y, origin.getZ() + dz);
                            if (y >= getMinY() && y <= getMaxY() && filter.test(getBiome(pos))) {
                                return Pair.of(pos, getBiome(pos));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
