package alroria;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

/**
 * Model for the floater: a wide body that bobs, with four tentacles hanging below it that sway as
 * a function of age, so no per-entity state beyond the render state is needed.
 */
public final class TiberiumFloaterModel extends EntityModel<LivingEntityRenderState> {
    private final ModelPart body;
    /**
     * Index 0 to 3 fixes both a tentacle's part name and its corner.
     */
    private final ModelPart[] tentacles = new ModelPart[4];

    /**
     * Part names must match those registered in createBodyLayer; the tentacles are children of
     * body, so they follow its bob.
     */
    public TiberiumFloaterModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        for (int i = 0; i < this.tentacles.length; i++) {
            this.tentacles[i] = this.body.getChild("tentacle_" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The 20 by 14 by 20 box runs from y -14 to 0 about its pivot at 6, so its underside is at
        // the pivot.
        PartDefinition body = root.addOrReplaceChild(
                "body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-10.0F, -14.0F, -10.0F, 20.0F, 14.0F, 20.0F),
                PartPose.offset(0.0F, 6.0F, 0.0F));
        // One tentacle under each corner of the body, hanging 16 pixels down to just above the
        // ground.
        for (int i = 0; i < 4; i++) {
            body.addOrReplaceChild(
                    "tentacle_" + i,
                    CubeListBuilder.create().texOffs(i * 8, 34).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                    PartPose.offset(i % 2 == 0 ? -6.0F : 6.0F, 0.0F, i < 2 ? -6.0F : 6.0F));
        }
        // Texture offsets above assume a 128 by 64 sheet.
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(LivingEntityRenderState state) {
        super.setupAnim(state);
        // Bob amplitude 1 around the resting 6.
        this.body.y = 6.0F + Mth.sin(state.ageInTicks * 0.1F);
        // Each tentacle runs a quarter turn behind the one before, so they ripple rather than
        // swing together.
        for (int i = 0; i < this.tentacles.length; i++) {
            // 1.5707964 is pi / 2, the quarter turn; at 0.15 per tick one sway takes about 42
            // ticks.
            float phase = state.ageInTicks * 0.15F + i * 1.5707964F;
            // Sin on x and cos on z trace a small circle, up to 0.25 radians, about 14 degrees.
            this.tentacles[i].xRot = Mth.sin(phase) * 0.25F;
            this.tentacles[i].zRot = Mth.cos(phase) * 0.25F;
        }
    }
}
