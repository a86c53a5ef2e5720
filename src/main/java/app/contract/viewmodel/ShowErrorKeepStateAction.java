/*
 * Passes true to errorVisible and an AppResources string to errorText through k, then false to
 * emailSentFlag through i. Unlike ResetAndShowErrorAction, it leaves busyFlag and refreshBusy
 * untouched.
 */
package app.contract.viewmodel;

import app.resources.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ShowErrorKeepStateAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ShowErrorKeepStateAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.errorVisible.k(Boolean.TRUE);
        vm.errorText.k(AppResources.getString(2131953299));
        vm.emailSentFlag.i(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
