// Stand-in for EntityRendererProvider (Minecraft), written for this project: makes an entity type's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /**
     * Empty here, unlike Minecraft's, which carries the baked model set.
     */
    class Context {
    }
}
