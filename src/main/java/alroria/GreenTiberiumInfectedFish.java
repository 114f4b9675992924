package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The green, blue and red infected fish, on the axolotl. Every one counts as a tiberium lifeform,
 * breeds its own strain and drops its colour's drop.
 */
public class GreenTiberiumInfectedFish extends Axolotl {
    /**
     * The widened type lets the blue, red and variant types share this constructor.
     */
    public GreenTiberiumInfectedFish(EntityType<? extends Axolotl> type, Level level) {
        super(type, level);
    }

    /**
     * The type is widened so the variant fish can share this rule.
     */
    public static boolean canSpawnInWater(EntityType<? extends GreenTiberiumInfectedFish> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Only the fluid at the spawn position counts; light, depth and biome are not checked.
        return level.getFluidState(pos).is(FluidTags.WATER);
    }

    @Override
    public GreenTiberiumInfectedFish getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // The young take this fish's strain, whatever the partner's.
        return GreenTiberiumWastelands.matchingFishStrain(this).create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        // super runs first, so the axolotl's own death loot still drops beside the strain's drop.
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // Variants and any unknown type drop the green one.
        Item drop = this.getType() == GreenTiberiumWastelands.BLUE_TIBERIUM_FISH ? GreenTiberiumWastelands.BLUE_TIBERIUM_FISH_DROP
            : this.getType() == GreenTiberiumWastelands.RED_TIBERIUM_FISH ? GreenTiberiumWastelands.RED_TIBERIUM_FISH_DROP
            : GreenTiberiumWastelands.GREEN_TIBERIUM_FISH_DROP;
        // One drop per death, whoever or whatever did the killing.
        this.spawnAtLocation(level, new ItemStack(drop));
    }
}
