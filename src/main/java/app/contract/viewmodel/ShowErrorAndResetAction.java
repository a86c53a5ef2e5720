/*
 * Clears the busy and cancel flags through postValue, and between those calls sets errorVisible to
 * true, ownerFlag to false and errorText to an AppResources string through setValue. Because
 * setValue applies at once, observers see the error and owner changes before the posted flag
 * updates.
 */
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

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.getBusyFlag().postValue(Boolean.FALSE);
        vm.getErrorVisible().setValue(Boolean.TRUE);
        vm.getOwnerFlag().setValue(Boolean.FALSE);
        vm.getErrorText().setValue(AppResources.getString(2131953299));
        vm.getCancelFlag().postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
