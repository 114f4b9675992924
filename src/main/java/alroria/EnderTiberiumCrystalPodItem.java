/*
 * Ties TiberiumPodItem's planting to the Ender stage-1 pod; the supplier reads that block field at
 * each use, not at construction.
 */
package alroria;

/**
 * Plants the Ender stage-1 pod.
 */
public final class EnderTiberiumCrystalPodItem extends TiberiumPodItem {
    public EnderTiberiumCrystalPodItem(Properties properties) {
        super(() -> GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_1, properties);
    }
}
