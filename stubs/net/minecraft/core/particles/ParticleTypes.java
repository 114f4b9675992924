// Stand-in for Minecraft, written for this project: the particle types the mod sends (drawn by no one here).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions ELECTRIC_SPARK = new ParticleOptions("electric_spark");
    public static final ParticleOptions PORTAL = new ParticleOptions("portal");
    public static final ParticleOptions CLOUD = new ParticleOptions("cloud");

    private ParticleTypes() {
    }
}
