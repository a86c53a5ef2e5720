/*
 * Passes false to busyFlag and refreshBusy through their i methods, reading the fields directly
 * rather than through getters. It then requests a reload of contract details for the current
 * contractId and amendmentId, after both flag calls.
 */
package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ResetAndRetryAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ResetAndRetryAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.busyFlag.i(Boolean.FALSE);
        vm.refreshBusy.i(Boolean.FALSE);
        vm.reloadContractDetails(vm.contractId, vm.amendmentId);
        return Unit.INSTANCE;
    }
}
