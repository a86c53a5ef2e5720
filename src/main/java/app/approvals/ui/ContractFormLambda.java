/*
 * Restart callback that redraws the delegation sheet with the captured navigation controller, view
 * model and two callbacks.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nav.NavigationHostController;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractFormLambda implements Function2 {
    public final NavigationHostController $navController;
    public final ContractApprovalViewModel $viewModel;
    /**
     * $onSend takes two arguments and $onApproveOrReject takes none. Both are only forwarded to
     * delegationSheet and are never called here.
     */
    public final Function2 $onSend;
    public final Function0 $onApproveOrReject;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // The low bit of $changed is set before the flags pass through updateChangedFlags, so 2
        // becomes 3. The second invoke argument is unused.
        ApprovalSheetsKt.delegationSheet(this.$navController, this.$viewModel, this.$onSend, this.$onApproveOrReject, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public ContractFormLambda(NavigationHostController navController, ContractApprovalViewModel viewModel, Function2 onSend, Function0 onApproveOrReject, int changed) {
        this.$navController = navController;
        this.$viewModel = viewModel;
        this.$onSend = onSend;
        this.$onApproveOrReject = onApproveOrReject;
        this.$changed = changed;
    }
}
