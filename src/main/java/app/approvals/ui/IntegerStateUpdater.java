/*
 * Callback that stores the received Integer in the held MutableState, then sets the view model's
 * isCancelEnabled to true. Both writes happen on every call, even when the value did not change.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerStateUpdater implements Function1 {
    public final ContractApprovalViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public IntegerStateUpdater(ContractApprovalViewModel contractApprovalViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = contractApprovalViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer number = (Integer) obj;
        // Unboxing first means a null argument throws before either state is written.
        number.intValue();
        this.state.setValue(number);
        this.viewModel.isCancelEnabled.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
