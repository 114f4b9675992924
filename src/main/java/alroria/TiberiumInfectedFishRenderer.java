package alroria;

import net.minecraft.client.renderer.entity.AxolotlRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

/**
 * One renderer for every fish strain. The fish are axolotls underneath, so the axolotl model is
 * kept and only the texture changes, picked from the entity type so each strain shows its colour.
 */
public final class TiberiumInfectedFishRenderer extends AxolotlRenderer {
    /**
     * Private, so renderers are made only through create.
     */
    private TiberiumInfectedFishRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public static TiberiumInfectedFishRenderer create(EntityRendererProvider.Context context) {
        return new TiberiumInfectedFishRenderer(context);
    }

    @Override
    public Identifier getTextureLocation(AxolotlRenderState state) {
        // textures/entity/<type path>.png, e.g. blue_tiberium_fish.png.
        return GreenTiberiumWastelands.id("textures/entity/" + EntityType.getKey(state.entityType).getPath() + ".png");
    }
}
