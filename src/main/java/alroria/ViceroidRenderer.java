/*
 * Draws the entity with a model baked directly from ViceroidModel.createBodyLayer, a shadow radius
 * of 0.52 and one fixed texture for every state, using the plain living-entity render state since
 * the model's animation reads nothing beyond ageInTicks.
 */
package alroria;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public final class ViceroidRenderer extends MobRenderer<Viceroid, LivingEntityRenderState, ViceroidModel> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/viceroid.png");

    public ViceroidRenderer(EntityRendererProvider.Context context) {
        super(context, new ViceroidModel(ViceroidModel.createBodyLayer().bakeRoot()), 0.52F);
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
