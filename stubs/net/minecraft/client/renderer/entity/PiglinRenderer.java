// Stand-in for PiglinRenderer (Minecraft), written for this project: the piglin renderer, its texture and a one-box model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.piglin.Piglin;

public class PiglinRenderer extends MobRenderer<Piglin, PiglinRenderState, EntityModel<PiglinRenderState>> {
    // The layers name the adult, baby and armour models; the stand-in has no model set to look them up in.
    public PiglinRenderer(EntityRendererProvider.Context context, ModelLayerLocation adult, ModelLayerLocation baby,
            ModelLayerLocation innerArmor, ModelLayerLocation outerArmor) {
        super(context, boxModel(10.0F, 31.0F, 10.0F), 0.5F);
    }

    @Override
    public PiglinRenderState createRenderState() {
        return new PiglinRenderState();
    }

    @Override
    public Identifier getTextureLocation(PiglinRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/piglin/piglin.png");
    }
}
