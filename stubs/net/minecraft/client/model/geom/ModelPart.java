// Stand-in for ModelPart (Minecraft), written for this project: a baked part with its pose, boxes and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    // Each box as {u, v, x, y, z, width, height, depth}.
    public final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart child = this.children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    // Puts this part and every part below it back to the baked pose.
    public void resetPose() {
        PartPose p = this.initialPose;
        this.x = p.x(); this.y = p.y(); this.z = p.z();
        this.xRot = p.xRot(); this.yRot = p.yRot(); this.zRot = p.zRot();
        this.children.values().forEach(ModelPart::resetPose);
    }
}
