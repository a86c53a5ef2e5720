/*
 * Callback that writes the received Integer into the held MutableState and then sets
 * isCancelEnabled on the view model to true, in that order, on every call.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerStateUpdaterThree implements Function1 {
    public final ContractApprovalViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public IntegerStateUpdaterThree(ContractApprovalViewModel contractApprovalViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = contractApprovalViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer number = (Integer) obj;
        // A null argument throws here, so neither the state nor isCancelEnabled is written.
        number.intValue();
        this.state.setValue(number);
        this.viewModel.isCancelEnabled.m(null, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
