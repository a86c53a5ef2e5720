package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ResetAndRefreshAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ResetAndRefreshAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    /**
     * contractId and amendmentId are read at invoke time, not when the action was built. ownerFlag
     * is set TRUE here.
     */
    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.busyFlag.i(Boolean.FALSE);
        vm.ownerFlag.k(Boolean.TRUE);
        vm.cancelFlag.i(Boolean.FALSE);
        vm.reloadContractDetails(vm.contractId, vm.amendmentId);
        return Unit.INSTANCE;
    }
}
