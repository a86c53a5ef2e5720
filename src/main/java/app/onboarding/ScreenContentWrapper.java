/*
 * Recomposition entry for OnboardingScreen.LoginScreen. It keeps the login view model and data
 * bundle from an earlier call and replays them with the supplied Composer.
 */
package app.onboarding;

import android.os.Bundle;

import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ScreenContentWrapper implements Function2 {
    public final LoginViewModel $viewModel;
    public final Bundle $data;
    public final int $$changed;

    public ScreenContentWrapper(LoginViewModel loginViewModel, Bundle bundle, int i) {
        this.$viewModel = loginViewModel;
        this.$data = bundle;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved flags so the replayed call counts as forced. The composer's
        // int argument is unboxed but not used.
        int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        OnboardingScreen.LoginScreen(this.$viewModel, this.$data, composer, changed);
        return Unit.INSTANCE;
    }
}
