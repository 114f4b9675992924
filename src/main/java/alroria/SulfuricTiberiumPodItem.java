/*
 * Hands the sulfuric stage-1 pod to TiberiumPodItem, whose useOn plants it on a clicked top face
 * where it can survive.
 */
package alroria;

/**
 * Plants the sulfuric stage-1 pod.
 */
public final class SulfuricTiberiumPodItem extends TiberiumPodItem {
    public SulfuricTiberiumPodItem(Properties properties) {
        super(() -> GreenTiberiumWastelands.SULFURIC_TIBERIUM_POD_STAGE_1, properties);
    }
}
