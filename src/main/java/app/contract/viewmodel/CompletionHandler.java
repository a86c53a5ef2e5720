/*
 * Kotlin completion callback that launches ApprovalViewModel.ApprovalCyclesFetchLambda as a new
 * coroutine in the view model's viewModelScope. It ignores the Throwable argument, so the fetch
 * starts whether the earlier job finished normally, failed or was cancelled. FailureHandler
 * registers it on the contract-types job.
 */
package app.contract.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

// Lambda for onFinish - dispatch approval cycles fetch
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final ApprovalViewModel viewModel;

    public CompletionHandler(ApprovalViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke(Throwable t) {
        ApprovalViewModel vm = this.viewModel;
        // Because the coroutine runs in viewModelScope, clearing the view model cancels the scope
        // and with it this fetch.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new ApprovalViewModel.ApprovalCyclesFetchLambda(vm).run(continuation)
        );
        return Unit.INSTANCE;
    }
}
