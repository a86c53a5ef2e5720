/*
 * Completion callback that chains two fetches. It launches
 * ApprovalViewModel.ContractTypesFetchLambda in viewModelScope and attaches a CompletionHandler to
 * that job, so the approval-cycles fetch starts only once the contract-types job has ended in any
 * way. The incoming Throwable is ignored.
 */
package app.contract.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

// Completion callback: launches ContractTypesFetchLambda, then CompletionHandler once that job finishes
public final class FailureHandler implements Function1<Throwable, Unit> {
    public final ApprovalViewModel viewModel;

    public FailureHandler(ApprovalViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke(Throwable t) {
        ApprovalViewModel vm = this.viewModel;
        // invokeOnCompletion runs the handler when the job completes, fails or is cancelled; if
        // the job has already finished, the handler runs at once.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new ApprovalViewModel.ContractTypesFetchLambda(vm).run(continuation)
        ).invokeOnCompletion(new CompletionHandler(vm));
        return Unit.INSTANCE;
    }
}
