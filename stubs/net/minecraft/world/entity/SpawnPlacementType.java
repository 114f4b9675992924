// Stand-in for Minecraft, written for this project: where a mob may be placed when spawning.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
