// Stand-in for LivingEntityRenderer (Minecraft), written for this project: a renderer with a model and a texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> {
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public abstract Identifier getTextureLocation(S state);

    // The stand-in's vanilla renderers use one box standing on the ground (y 24), in model pixels.
    static <S extends LivingEntityRenderState> EntityModel<S> boxModel(float width, float height, float depth) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().addBox(-width / 2, -height, -depth / 2, width, height, depth),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        return new EntityModel<>(LayerDefinition.create(mesh, 64, 64).bakeRoot());
    }
}
