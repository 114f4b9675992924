// Stand-in for Minecraft, written for this project: spawns its entity type against the clicked face.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Item.Properties properties) {
        super(properties);
    }

    public EntityType<?> getType() {
        return this.properties.spawnEggType;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Always spawns beside the clicked face; Minecraft spawns inside a clicked block without
        // collision, such as grass.
        if (context.getLevel() instanceof ServerLevel level
                && getType().spawn(level, context.getClickedPos().relative(context.getClickedFace()), EntitySpawnReason.SPAWN_ITEM_USE) != null) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
