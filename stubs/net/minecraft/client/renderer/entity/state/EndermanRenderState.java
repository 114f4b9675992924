// Stand-in for EndermanRenderState (Minecraft), written for this project: the render state of a enderman.
package net.minecraft.client.renderer.entity.state;

public class EndermanRenderState extends LivingEntityRenderState {
}
