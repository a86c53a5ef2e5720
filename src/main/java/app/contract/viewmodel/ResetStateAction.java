/*
 * Posts false to the view model's busy and cancel flags and leaves the owner flag and error state
 * unchanged. Because it uses postValue, observers receive both values later, on the main thread.
 */
package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ResetStateAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ResetStateAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.getBusyFlag().postValue(Boolean.FALSE);
        vm.getCancelFlag().postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
