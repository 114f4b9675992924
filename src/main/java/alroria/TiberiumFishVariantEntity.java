/*
 * Adds a fish subclass with no behaviour of its own, so breeding and lifeform status come from
 * GreenTiberiumInfectedFish, and its death drop is the green one; its spawn rule forwards to the
 * parent's water check.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A further fish strain, matched to its offspring type by registry path in matchingFishStrain.
 */
public final class TiberiumFishVariantEntity extends GreenTiberiumInfectedFish {
    public TiberiumFishVariantEntity(EntityType<? extends GreenTiberiumInfectedFish> type, Level level) {
        super(type, level);
    }

    /**
     * The exact type parameter matches a spawn predicate typed on this entity; the parent's
     * wildcard parameter accepts it unchanged.
     */
    public static boolean canVariantSpawnInWater(EntityType<TiberiumFishVariantEntity> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return canSpawnInWater(type, level, reason, pos, random);
    }
}
