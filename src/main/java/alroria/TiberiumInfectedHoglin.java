package alroria;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.level.Level;

/**
 * A hoglin under the mod's own entity type.
 */
public final class TiberiumInfectedHoglin extends Hoglin {
    /**
     * The widened type lets the mod's own hoglin type construct it.
     */
    public TiberiumInfectedHoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
    }
}
