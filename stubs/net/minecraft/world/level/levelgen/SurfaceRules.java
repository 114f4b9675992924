// Stand-in for Minecraft, written for this project: surface rules, evaluated for one block from its biome and its depth below the floor.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public final class SurfaceRules {
    /**
     * The top solid block (depth 1).
     */
    public static final ConditionSource ON_FLOOR = stoneDepthCheck(0, false, CaveSurface.FLOOR);
    /**
     * The floor and the surface layer beneath it.
     */
    public static final ConditionSource UNDER_FLOOR = stoneDepthCheck(0, true, CaveSurface.FLOOR);

    private SurfaceRules() {
    }

    /**
     * The block being decided: its biome, its depth counted from 1 at the floor, and how thick the
     * surface layer is there.
     */
    public record Context(Holder<Biome> biome, int stoneDepth, int surfaceDepth) {
    }

    @FunctionalInterface
    public interface ConditionSource {
        boolean test(Context context);
    }

    @FunctionalInterface
    public interface RuleSource {
        /**
         * The block to place, or null when the rule does not apply.
         */
        BlockState tryApply(Context context);
    }

    /**
     * The surface argument is ignored here, so ceiling checks read the floor depth, unlike
     * Minecraft.
     */
    public static ConditionSource stoneDepthCheck(int offset, boolean addSurfaceDepth, CaveSurface surface) {
        return context -> context.stoneDepth() <= 1 + offset + (addSurfaceDepth ? context.surfaceDepth() : 0);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return context -> {
            for (ResourceKey<Biome> biome : biomes) {
                if (context.biome().is(biome)) {
                    return true;
                }
            }
            return false;
        };
    }

    public static RuleSource state(BlockState state) {
        return context -> state;
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
        return context -> condition.test(context) ? rule.tryApply(context) : null;
    }

    public static RuleSource sequence(RuleSource... rules) {
        return context -> {
            for (RuleSource rule : rules) {
                BlockState state = rule.tryApply(context);
                if (state != null) {
                    return state;
                }
            }
            return null;
        };
    }
}
