// Stand-in for Minecraft, written for this project: the local difficulty handed to a spawning mob.
package net.minecraft.world;

public final class DifficultyInstance {
}
