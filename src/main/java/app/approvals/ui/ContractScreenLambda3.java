/*
 * Restart callback that redraws the empty-contracts state. Apart from the flags it needs no
 * captured data.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractScreenLambda3 implements Function2 {
    public final int $changed;

    public ContractScreenLambda3(int changed) {
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // The flags come before the composer here, unlike most of the restart lambdas, so the
        // order must match EmptyContractsState.
        ApprovalCycleComposables.EmptyContractsState(ChangedFlags.updateChangedFlags(this.$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
