/*
 * Restart callback that redraws the action bottom sheet with the captured view model and
 * approve-or-reject callback.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractScreenLambda implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    /**
     * The callback is forwarded to ActionBottomSheet and is never invoked here.
     */
    public final Function0 $onApproveOrReject;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // $changed has its low bit set before updateChangedFlags, so 2 becomes 3. The second
        // invoke argument is ignored.
        ApprovalCycleComposables.ActionBottomSheet(this.$viewModel, this.$onApproveOrReject, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public ContractScreenLambda(ContractApprovalViewModel viewModel, Function0 onApproveOrReject, int changed) {
        this.$viewModel = viewModel;
        this.$onApproveOrReject = onApproveOrReject;
        this.$changed = changed;
    }
}
