// Stand-in for HoglinRenderState (Minecraft), written for this project: the render state of a hoglin.
package net.minecraft.client.renderer.entity.state;

public class HoglinRenderState extends LivingEntityRenderState {
}
