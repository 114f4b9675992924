// Stand-in for ModelLayers (Minecraft), written for this project: the vanilla layer names the mod passes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    public static final ModelLayerLocation PIGLIN = new ModelLayerLocation(Identifier.withDefaultNamespace("piglin"), "main");
    public static final ModelLayerLocation PIGLIN_BABY = new ModelLayerLocation(Identifier.withDefaultNamespace("piglin_baby"), "main");
    public static final ModelLayerLocation PIGLIN_ARMOR = new ModelLayerLocation(Identifier.withDefaultNamespace("piglin"), "armor");
}
