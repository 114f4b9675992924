// Stand-in for Minecraft, written for this project: the placement types the mod names.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() {};
    public static final SpawnPlacementType IN_WATER = new SpawnPlacementType() {};

    private SpawnPlacementTypes() {
    }
}
