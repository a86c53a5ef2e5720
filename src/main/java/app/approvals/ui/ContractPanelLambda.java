/*
 * Restart callback that redraws the approve-or-reject sheet with the captured g_2 value, content
 * function and dismiss callback.
 */
package app.approvals.ui;

import androidx.compose.ui.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractPanelLambda implements Function2 {
    public final g_2 $this_DelegationScreen;
    /**
     * $content is another two-argument function handed to the sheet unchanged. This class does not
     * call it.
     */
    public final Function2 $content;
    public final Function0 $onDismiss;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // The low bit of $changed is set before updateChangedFlags, so 6 becomes 7. Only the first
        // invoke argument, the composer, is used.
        ApprovalSheetsKt.approveOrRejectSheet(this.$this_DelegationScreen, this.$content, this.$onDismiss, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public ContractPanelLambda(g_2 modifier, Function2 content, Function0 onDismiss, int changed) {
        this.$this_DelegationScreen = modifier;
        this.$content = content;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
    }
}
