// Stand-in for ModelLayerLocation (Minecraft), written for this project: the name of a model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public record ModelLayerLocation(Identifier model, String layer) {
}
