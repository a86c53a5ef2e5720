package app.contract.viewmodel;

import app.resources.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ShowErrorAndResetAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ShowErrorAndResetAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    /**
     * Unlike ResetAndRefreshAction, no reload is done and ownerFlag goes FALSE; busyFlag and
     * cancelFlag are cleared in both.
     */
    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.busyFlag.i(Boolean.FALSE);
        vm.errorVisible.k(Boolean.TRUE);
        vm.ownerFlag.k(Boolean.FALSE);
        vm.errorText.k(AppResources.getString(2131953299));
        vm.cancelFlag.i(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
