/*
 * Clears the busy and cancel flags, sets the owner flag to true, and then reloads contract details
 * for the view model's current contract and amendment IDs.
 */
package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ResetAndRefreshAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ResetAndRefreshAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.getBusyFlag().postValue(Boolean.FALSE);
        // setValue applies at once and must run on the main thread, while the postValue calls
        // around it only queue their updates, so observers see ownerFlag change before busyFlag
        // and cancelFlag.
        vm.getOwnerFlag().setValue(Boolean.TRUE);
        vm.getCancelFlag().postValue(Boolean.FALSE);
        vm.reloadContractDetails(vm.getContractId(), vm.getAmendmentId());
        return Unit.INSTANCE;
    }
}
