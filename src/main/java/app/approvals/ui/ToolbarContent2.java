/*
 * Two-argument callback that calls ApprovalCycleComposables.toolbar with the captured view model,
 * the captured l2_2 state and the received composer. The second argument is only unboxed.
 */
package app.approvals.ui;

import U.l2_2;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent2 implements Function2 {
    public final ContractApprovalViewModel viewModel;
    public final l2_2 state;
    public final int $$changed;

    public ToolbarContent2(ContractApprovalViewModel contractApprovalViewModel, l2_2 state, int i) {
        this.viewModel = contractApprovalViewModel;
        this.state = state;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing with 1 turns a stored 0 into 1 before d0.T0_2.a.
        ApprovalCycleComposables.toolbar(this.viewModel, this.state, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
