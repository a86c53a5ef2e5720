/*
 * Builds three l0.a_2 slots once, when the class loads; each wraps one singleton preview lambda
 * with a fixed integer key and false.
 */
package app.approvals.ui;

public final class ContractDetailBindingBase {
    public static final l0.a_2 emptyPreviewSlot;
    public static final l0.a_2 captionPreviewSlot;
    public static final l0.a_2 dividerPreviewSlot;

    static {
        EmptyPreviewContent emptyPreview = EmptyPreviewContent.INSTANCE;
        // emptyPreviewSlot is built first; CaptionPreviewContent and DividerPreviewContent read it
        // when they run.
        emptyPreviewSlot = new l0.a_2(-883258705, false, emptyPreview);
        CaptionPreviewContent captionPreview = CaptionPreviewContent.INSTANCE;
        captionPreviewSlot = new l0.a_2(773261204, false, captionPreview);
        DividerPreviewContent dividerPreview = DividerPreviewContent.INSTANCE;
        dividerPreviewSlot = new l0.a_2(-647881475, false, dividerPreview);
    }
}
