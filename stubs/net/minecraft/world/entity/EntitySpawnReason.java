// Stand-in for Minecraft, written for this project: why an entity is being spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, CHUNK_GENERATION, SPAWNER, BREEDING, CONVERSION, SPAWN_ITEM_USE, COMMAND, EVENT
}
