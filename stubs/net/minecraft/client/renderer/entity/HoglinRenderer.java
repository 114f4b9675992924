// Stand-in for HoglinRenderer (Minecraft), written for this project: the hoglin renderer, its texture and a one-box model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.HoglinRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.hoglin.Hoglin;

public class HoglinRenderer extends MobRenderer<Hoglin, HoglinRenderState, EntityModel<HoglinRenderState>> {
    public HoglinRenderer(EntityRendererProvider.Context context) {
        super(context, boxModel(22.0F, 22.0F, 22.0F), 0.7F);
    }

    @Override
    public HoglinRenderState createRenderState() {
        return new HoglinRenderState();
    }

    @Override
    public Identifier getTextureLocation(HoglinRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/hoglin/hoglin.png");
    }
}
