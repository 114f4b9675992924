package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The green, blue and red tiberium fiends, wolves in all but name and spawning.
 */
public final class TiberiumFiend extends Wolf {
    /**
     * The widened type lets the green, blue and red fiend types share this class.
     */
    public TiberiumFiend(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public static boolean canSpawnOnLand(EntityType<TiberiumFiend> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // The viceroid's ground rule; that rule never reads its type argument.
        return Viceroid.canSpawnOnLand(null, level, reason, pos, random);
    }
}
