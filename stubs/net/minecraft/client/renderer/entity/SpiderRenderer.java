// Stand-in for SpiderRenderer (Minecraft), written for this project: the spider renderer, its texture and a one-box model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.spider.Spider;

public class SpiderRenderer extends MobRenderer<Spider, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
    public SpiderRenderer(EntityRendererProvider.Context context) {
        // This stub adds no render layers, unlike Minecraft, whose spider renderer adds a layer
        // for the glowing eyes.
        super(context, boxModel(22.0F, 14.0F, 22.0F), 0.8F);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/spider/spider.png");
    }
}
