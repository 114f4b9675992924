package alroria;

/**
 * Plants the red stage-1 pod.
 */
public final class RedTiberiumPodItem extends TiberiumPodItem {
    public RedTiberiumPodItem(Properties properties) {
        // The supplier reads the block field only when a pod is planted, so it may be unset here.
        super(() -> GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1, properties);
    }
}
