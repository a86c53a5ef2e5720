/*
 * Two-argument callback that calls ApprovalCycleComposables.detailSection with the captured view
 * model and l2_2 state and the composer it is given. The Integer argument is unboxed and otherwise
 * unused.
 */
package app.approvals.ui;

import U.l2_2;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailSectionContent implements Function2 {
    public final ContractApprovalViewModel viewModel;
    public final l2_2 state;
    public final int $$changed;

    public DetailSectionContent(ContractApprovalViewModel contractApprovalViewModel, l2_2 state, int i) {
        this.viewModel = contractApprovalViewModel;
        this.state = state;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Lowest bit forced on: a stored value of 2 is passed in as 3.
        ApprovalCycleComposables.detailSection(this.viewModel, this.state, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
