/*
 * Passes false to busyFlag and refreshBusy through i, then true to errorVisible and a string
 * looked up by resource ID to errorText through k. It does not reload anything, unlike
 * ResetAndRetryAction.
 */
package app.contract.viewmodel;

import app.resources.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ResetAndShowErrorAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ResetAndShowErrorAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.busyFlag.i(Boolean.FALSE);
        vm.refreshBusy.i(Boolean.FALSE);
        vm.errorVisible.k(Boolean.TRUE);
        // The error text is looked up in AppResources on every call and is not cached.
        vm.errorText.k(AppResources.getString(2131953299));
        return Unit.INSTANCE;
    }
}
