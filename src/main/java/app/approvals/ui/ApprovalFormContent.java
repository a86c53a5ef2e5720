/*
 * Holds the view model, two lists, a text and a flag, and on each invoke passes them unchanged to
 * ApprovalCycleComposables.approvalForm with the received composer. The Integer second argument is
 * only unboxed, so null there throws before anything is drawn.
 */
package app.approvals.ui;

import java.util.List;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApprovalFormContent implements Function2 {
    public final ContractApprovalViewModel viewModel;
    public final List list;
    public final String text;
    public final boolean flag;
    public final List $users;
    public final int $$changed;

    public ApprovalFormContent(ContractApprovalViewModel contractApprovalViewModel, List list, String str, boolean z, List list2, int i) {
        this.viewModel = contractApprovalViewModel;
        this.list = list;
        this.text = str;
        this.flag = z;
        this.$users = list2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Both list and $users are raw Lists, so swapping them here would still compile; the order
        // must match approvalForm's parameters. The change bits get their lowest bit set, 2
        // becoming 3.
        ApprovalCycleComposables.approvalForm(this.viewModel, this.list, this.text, this.flag, this.$users, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
