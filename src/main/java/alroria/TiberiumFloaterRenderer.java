/*
 * Client renderer for the floater: bakes its model from the body layer, casts a 0.4 shadow and
 * always draws one fixed texture. It uses a plain LivingEntityRenderState, so no floater-specific
 * data is carried into rendering.
 */
package alroria;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public final class TiberiumFloaterRenderer extends MobRenderer<TiberiumFloater, LivingEntityRenderState, TiberiumFloaterModel> {
  private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_floater.png");

  public TiberiumFloaterRenderer(EntityRendererProvider.Context context) {
    super(context, new TiberiumFloaterModel(TiberiumFloaterModel.createBodyLayer().bakeRoot()), 0.4F);
  }

  @Override
  public LivingEntityRenderState createRenderState() {
    return new LivingEntityRenderState();
  }

  @Override
  public Identifier getTextureLocation(LivingEntityRenderState state) {
    return TEXTURE;
  }
}
