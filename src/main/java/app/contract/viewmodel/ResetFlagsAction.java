/*
 * Passes false to busyFlag and refreshBusy through their i methods and nothing more. Unlike
 * ResetAndRetryAction it requests no reload, and unlike ResetAndShowErrorAction it leaves the
 * error state alone.
 */
package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ResetFlagsAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ResetFlagsAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.busyFlag.i(Boolean.FALSE);
        vm.refreshBusy.i(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
