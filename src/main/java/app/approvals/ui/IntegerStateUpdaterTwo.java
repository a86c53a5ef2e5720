/*
 * Stores the Integer it receives in the held MutableState, then sets the view model's
 * isCancelEnabled to true; repeated calls with the same value repeat both writes.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerStateUpdaterTwo implements Function1 {
    public final ContractApprovalViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public IntegerStateUpdaterTwo(ContractApprovalViewModel contractApprovalViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = contractApprovalViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer number = (Integer) obj;
        // Unboxing happens before the writes, so a null argument leaves both states untouched.
        number.intValue();
        this.state.setValue(number);
        this.viewModel.isCancelEnabled.m(null, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
