/*
 * Callback with no arguments that keeps a view model and a query string from construction. When
 * invoked, it launches SettingsSyncTask.UserSettingsFetcher with both in viewModelScope. Each call
 * starts a separate coroutine, and this class cancels none of the earlier ones, so repeated calls
 * can overlap.
 */
package app.contract.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

// Lambda for click handler (first)
public final class LaunchAction implements Function0<Unit> {
    public final ContractViewModel2 viewModel;
    public final String query;

    public LaunchAction(ContractViewModel2 vm, String query) {
        this.viewModel = vm;
        this.query = query;
    }

    @Override
    public Unit invoke() {
        ContractViewModel2 vm = this.viewModel;
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new SettingsSyncTask.UserSettingsFetcher(vm, query).run(continuation)
        );
        return Unit.INSTANCE;
    }
}
