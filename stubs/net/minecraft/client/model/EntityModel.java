// Stand-in for EntityModel (Minecraft), written for this project: a model over a baked part tree, no drawing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class EntityModel<S extends EntityRenderState> {
    private final ModelPart root;

    public EntityModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return this.root;
    }

    // Back to the baked pose; subclasses call this first, then pose their parts.
    public void setupAnim(S state) {
        this.root.resetPose();
    }
}
