package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for String result handler
public final class SetValueAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;
    public final String selectedValue;

    public SetValueAction(ContractViewModel2 vm, String value) {
        this.viewModel = vm;
        this.selectedValue = value;
    }

    @Override
    public Unit invoke() {
        // requestId is assigned before the flags change, so anything reading it after
        // resendFlag2 changes sees selectedValue.
        ContractViewModel2 vm = this.viewModel;
        // requestId is a plain field, not LiveData
        vm.requestId = selectedValue;
        vm.getResendFlag2().postValue(Boolean.TRUE);
        vm.getEmailSentFlag().postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
