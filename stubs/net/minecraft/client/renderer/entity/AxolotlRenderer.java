// Stand-in for AxolotlRenderer (Minecraft), written for this project: the axolotl renderer, its texture and a one-box model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

public class AxolotlRenderer extends MobRenderer<Axolotl, AxolotlRenderState, EntityModel<AxolotlRenderState>> {
    public AxolotlRenderer(EntityRendererProvider.Context context) {
        super(context, boxModel(12.0F, 7.0F, 12.0F), 0.5F);
    }

    @Override
    public AxolotlRenderState createRenderState() {
        return new AxolotlRenderState();
    }

    /**
     * Always lucy here; Minecraft picks the texture by variant.
     */
    @Override
    public Identifier getTextureLocation(AxolotlRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/axolotl/axolotl_lucy.png");
    }
}
