/*
 * Restart callback that redraws the empty-state content. Apart from the flags it needs no captured
 * data.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractScreenLambda4 implements Function2 {
    public final int $changed;

    public ContractScreenLambda4(int changed) {
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // The flags come before the composer here, unlike most of the restart lambdas, so the
        // order must match EmptyStateContent.
        ApprovalCycleComposables.EmptyStateContent(ChangedFlags.updateChangedFlags(this.$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
