package app.contract.viewmodel;

import Lc.g_2;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Lambda for onFinish - dispatch approval cycles fetch
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final ApprovalViewModel viewModel;

    public CompletionHandler(ApprovalViewModel vm) {
        this.viewModel = vm;
    }

    /**
     * The Throwable is ignored; ApprovalCyclesFetchLambda is started whatever the outcome of the
     * job this handler was attached to.
     */
    @Override
    public Unit invoke(Throwable t) {
        ApprovalViewModel vm = this.viewModel;
        g_2.c(
                ViewModelKt.getViewModelScope(vm),
                null,
                null,
                new ApprovalCyclesFetchLambda(vm, null),
                3
        );
        return Unit.INSTANCE;
    }
}
