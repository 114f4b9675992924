// Stand-in for WolfRenderState (Minecraft), written for this project: the render state of a wolf.
package net.minecraft.client.renderer.entity.state;

public class WolfRenderState extends LivingEntityRenderState {
}
