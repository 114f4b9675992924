// Stand-in for Minecraft, written for this project: which surface a depth is measured from.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
    CEILING, FLOOR
}
