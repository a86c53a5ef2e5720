/*
 * Callback taking two strings that launches SettingsSyncTask.CurrentUserFetcher in viewModelScope
 * with the view model and the strings in reverse order, so invoke(a, b) builds
 * CurrentUserFetcher(vm, b, a). Each call starts its own coroutine, and this class does not cancel
 * earlier ones.
 */
package app.contract.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

// Lambda for String result handler
public final class SubmitCallback implements Function2<String, String, Unit> {
    public final ContractViewModel2 viewModel;

    public SubmitCallback(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public Unit invoke(String first, String second) {
        ContractViewModel2 vm = this.viewModel;
        // The two arguments are passed on in swapped order
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new SettingsSyncTask.CurrentUserFetcher(vm, second, first).run(continuation)
        );
        return Unit.INSTANCE;
    }
}
