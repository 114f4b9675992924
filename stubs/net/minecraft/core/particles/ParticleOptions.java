// Stand-in for Minecraft, written for this project: a particle type sent to clients.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
