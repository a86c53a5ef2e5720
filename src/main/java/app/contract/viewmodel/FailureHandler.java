package app.contract.viewmodel;

import Lc.g_2;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Completion callback: launches ContractTypesFetchLambda, then CompletionHandler once that job finishes
public final class FailureHandler implements Function1<Throwable, Unit> {
    public final ApprovalViewModel viewModel;

    public FailureHandler(ApprovalViewModel vm) {
        this.viewModel = vm;
    }

    /**
     * The Throwable is ignored, so the chain runs after success, failure or cancellation alike.
     */
    @Override
    public Unit invoke(Throwable t) {
        ApprovalViewModel vm = this.viewModel;
        // CompletionHandler attaches to the ContractTypesFetchLambda job, so
        // ApprovalCyclesFetchLambda starts only once that job ends.
        g_2.c(
                ViewModelKt.getViewModelScope(vm),
                null,
                null,
                new ContractTypesFetchLambda(vm, null),
                3
        ).invokeOnCompletion(new CompletionHandler(vm));
        return Unit.INSTANCE;
    }
}
