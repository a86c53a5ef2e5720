/*
 * Retry action that logs out through the view model's IAM manager, then launches initAppData in
 * the view model's coroutine scope with default start and context.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import obrenia.AppDataViewModel;
import obrenia.InitAppDataCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RetryLoadAction2 implements Function0<Unit> {
    public final AppDataViewModel viewModel;

    public RetryLoadAction2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public final Unit invoke() {
        AppDataViewModel appDataViewModel = this.viewModel;
        try {
            // If logOut() throws an Exception, the launch is skipped and Unit is still returned.
            // Throwables that are not Exceptions are rethrown.
            appDataViewModel.getIamManager().logOut();
            BuildersKt.launch(ViewModelKt.getViewModelScope(appDataViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitAppDataCoroutineKt.initAppData(appDataViewModel, continuation));
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
        return Unit.INSTANCE;
    }
}
