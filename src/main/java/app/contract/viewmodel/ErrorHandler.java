/*
 * Completion callback that passes four things to g_2.c: the view model's viewModelScope, two
 * nulls, and a new ObligationFetchJob built from the view model and null, followed by 3. The
 * Throwable is ignored, so the call happens after success or failure alike.
 */
package app.contract.viewmodel;

import Lc.g_2;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Completion callback that launches ObligationFetchJob
public final class ErrorHandler implements Function1<Throwable, Unit> {
    public final ApprovalViewModel viewModel;

    public ErrorHandler(ApprovalViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke(Throwable err) {
        ApprovalViewModel vm = this.viewModel;
        g_2.c(
                ViewModelKt.getViewModelScope(vm),
                null,
                null,
                new ObligationFetchJob(vm, null),
                3
        );
        return Unit.INSTANCE;
    }
}
