// Stand-in for Minecraft, written for this project: the direction of a neighbour update (none is given here).
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {
    }
}
