// Stand-in for Minecraft, written for this project: level data whose spawn can be set.
package net.minecraft.world.level.storage;

public interface WritableLevelData extends LevelData {
    void setSpawn(RespawnData respawn);
}
