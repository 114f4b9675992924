package alroria;

/**
 * Plants the blue stage-1 pod.
 */
public final class BlueTiberiumPodItem extends TiberiumPodItem {
    /**
     * The supplier reads the block field only when a pod is planted, so it may be unset here.
     */
    public BlueTiberiumPodItem(Properties properties) {
        super(() -> GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1, properties);
    }
}
