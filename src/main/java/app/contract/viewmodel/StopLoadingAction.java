/*
 * Passes false to the view model's emailSentFlag field through its i method. The busy, refresh and
 * error state are left as they are.
 */
package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda for invoke
public final class StopLoadingAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;

    public StopLoadingAction(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        vm.emailSentFlag.i(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
