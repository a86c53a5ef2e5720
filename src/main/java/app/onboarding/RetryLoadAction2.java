package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import obrenia.AppDataViewModel;
import obrenia.InitAppDataCoroutine;

public final class RetryLoadAction2 implements Function0 {
    public final AppDataViewModel viewModel;

    public RetryLoadAction2(AppDataViewModel appDataViewModel) {
        this.viewModel = appDataViewModel;
    }

    @Override
    public final Object invoke() {
        AppDataViewModel appDataViewModel = this.viewModel;
        // InitAppDataCoroutine is handed on only if m() returns normally. Any Exception is dropped
        // silently, while Errors are rethrown.
        try {
            appDataViewModel.iamManager.m();
            Lc.g_2.c(androidx.lifecycle.m0_2.a(appDataViewModel), null, null, new InitAppDataCoroutine(appDataViewModel, null), 3);
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
        return Unit.INSTANCE;
    }
}
