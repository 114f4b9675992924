// Stand-in for WolfRenderer (Minecraft), written for this project: the wolf renderer, its texture and a one-box model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.wolf.Wolf;

public class WolfRenderer extends MobRenderer<Wolf, WolfRenderState, EntityModel<WolfRenderState>> {
    public WolfRenderer(EntityRendererProvider.Context context) {
        super(context, boxModel(10.0F, 14.0F, 10.0F), 0.5F);
    }

    @Override
    public WolfRenderState createRenderState() {
        return new WolfRenderState();
    }

    /**
     * Fixed here; Minecraft picks by variant, tameness and anger.
     */
    @Override
    public Identifier getTextureLocation(WolfRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/wolf/wolf.png");
    }
}
