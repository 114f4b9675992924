package alroria;

/**
 * Plants the green stage-1 pod.
 */
public final class GreenTiberiumPodItem extends TiberiumPodItem {
    public GreenTiberiumPodItem(Properties properties) {
        // The supplier reads the block field only when a pod is planted, so it may be unset here.
        super(() -> GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_1, properties);
    }
}
