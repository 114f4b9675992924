// Stand-in for Minecraft, written for this project: a level's shared spawn point.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.level.Level;

public interface LevelData {
    RespawnData getRespawnData();

    record RespawnData(GlobalPos globalPos, float yaw, float pitch) {
        public BlockPos pos() {
            return this.globalPos.pos();
        }
    }

    /**
     * The data every level keeps here: the spawn, at the origin on the surface until set.
     */
    final class Spawn implements WritableLevelData {
        private RespawnData respawn = new RespawnData(GlobalPos.of(Level.OVERWORLD, new BlockPos(0, 64, 0)), 0.0F, 0.0F);

        @Override
        public RespawnData getRespawnData() {
            return this.respawn;
        }

        @Override
        public void setSpawn(RespawnData respawn) {
            this.respawn = respawn;
        }
    }
}
