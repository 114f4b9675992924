// Stand-in for Minecraft, written for this project: sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS, BLOCKS, HOSTILE
}
