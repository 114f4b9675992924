// Stand-in for EndermanRenderer (Minecraft), written for this project: the enderman renderer, its texture and a one-box model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.EnderMan;

public class EndermanRenderer extends MobRenderer<EnderMan, EndermanRenderState, EntityModel<EndermanRenderState>> {
    public EndermanRenderer(EntityRendererProvider.Context context) {
        super(context, boxModel(10.0F, 46.0F, 10.0F), 0.5F);
    }

    @Override
    public EndermanRenderState createRenderState() {
        return new EndermanRenderState();
    }

    @Override
    public Identifier getTextureLocation(EndermanRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/enderman/enderman.png");
    }
}
