/*
 * Builds a flat body with three child lobes on a 64 by 64 texture and animates them each frame
 * from the entity's age alone. The constructor looks up the part names that createBodyLayer
 * defines, so renaming a part in one place means renaming it in the other.
 */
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

public final class ViceroidModel extends EntityModel<LivingEntityRenderState> {
    private final ModelPart body;
    private final ModelPart frontLobe;
    private final ModelPart leftLobe;
    private final ModelPart rightLobe;

    public ViceroidModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.frontLobe = this.body.getChild("front_lobe");
        this.leftLobe = this.body.getChild("left_lobe");
        this.rightLobe = this.body.getChild("right_lobe");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild(
                "body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -6.0F, -8.0F, 14.0F, 6.0F, 16.0F),
                PartPose.offset(0.0F, 23.0F, 0.0F));
        // The box spans z -5 to 1 around a pivot at z -7, so this lobe reaches z -12, four units
        // past the body's front face at -8.
        body.addOrReplaceChild(
                "front_lobe",
                CubeListBuilder.create().texOffs(0, 22).addBox(-4.5F, -3.0F, -5.0F, 9.0F, 3.0F, 6.0F),
                PartPose.offset(0.0F, 0.0F, -7.0F));
        body.addOrReplaceChild(
                "left_lobe",
                CubeListBuilder.create().texOffs(30, 22).addBox(-5.0F, -2.5F, -4.5F, 6.0F, 3.0F, 9.0F),
                PartPose.offset(-6.0F, 0.0F, 1.5F));
        body.addOrReplaceChild(
                "right_lobe",
                CubeListBuilder.create().texOffs(30, 34).addBox(-1.0F, -2.5F, -4.5F, 6.0F, 3.0F, 9.0F),
                PartPose.offset(6.0F, 0.0F, 1.5F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(LivingEntityRenderState state) {
        super.setupAnim(state);
        // The glide angle swings between -0.1 and 0.1 radians, about 5.7 degrees, once every
        // 2π/0.2, roughly 31 ticks.
        float glide = Mth.sin(state.ageInTicks * 0.2F) * 0.1F;
        // The height is set outright rather than added to, so the body bobs 0.55 either side of
        // its 23.0 rest offset every 52 ticks or so without drifting.
        this.body.y = 23.0F + Mth.sin(state.ageInTicks * 0.12F) * 0.55F;
        this.frontLobe.xRot = glide;
        this.leftLobe.zRot = glide;
        // Opposite signs make the two side lobes tilt as mirror images about the body's centre
        // line.
        this.rightLobe.zRot = -glide;
    }
}
