/*
 * Callback with no arguments that posts false to the view model's emailSentFlag. postValue queues
 * the update for the main thread, so this may run on any thread, and observers see the new value
 * later, not during the call.
 */
package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for first click handler
public final class HideLoadingAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public HideLoadingAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.getEmailSentFlag().postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
