// Stand-in for AxolotlRenderState (Minecraft), written for this project: the render state of a axolotl.
package net.minecraft.client.renderer.entity.state;

public class AxolotlRenderState extends LivingEntityRenderState {
}
