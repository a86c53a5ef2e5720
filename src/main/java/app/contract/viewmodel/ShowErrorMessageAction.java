/*
 * Same effect as ShowErrorAction: it posts false to emailSentFlag, then immediately sets
 * errorVisible to true and errorText to an AppResources string, so it must run on the main thread.
 */
package app.contract.viewmodel;

import app.resources.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class ShowErrorMessageAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public ShowErrorMessageAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.getEmailSentFlag().postValue(Boolean.FALSE);
        vm.getErrorVisible().setValue(Boolean.TRUE);
        vm.getErrorText().setValue(AppResources.getString(2131953299));
        return Unit.INSTANCE;
    }
}
