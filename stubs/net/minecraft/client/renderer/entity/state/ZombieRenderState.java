// Stand-in for ZombieRenderState (Minecraft), written for this project: the render state of a zombie.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends LivingEntityRenderState {
}
