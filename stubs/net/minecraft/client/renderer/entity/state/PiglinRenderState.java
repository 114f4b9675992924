// Stand-in for PiglinRenderState (Minecraft), written for this project: the render state of a piglin.
package net.minecraft.client.renderer.entity.state;

public class PiglinRenderState extends LivingEntityRenderState {
}
