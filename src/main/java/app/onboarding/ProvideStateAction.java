/*
 * Login trigger. On every invocation it asks the login view model's request factory for a new
 * SdkConfiguration and launches the activity-result launcher with it, returning Unit.
 * Configurations are never reused across calls.
 */
package app.onboarding;

import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel;

import app.screen.spec.SdkConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import result.ActivityResultLauncher;

public final class ProvideStateAction implements Function0 {
    public final ActivityResultLauncher $loginLauncher;
    public final LoginViewModel $viewModel;

    public ProvideStateAction(ActivityResultLauncher activityResultLauncher, LoginViewModel loginViewModel) {
        this.$loginLauncher = activityResultLauncher;
        this.$viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        SdkConfiguration configuration = this.$viewModel.loginRequestFactory.create();
        this.$loginLauncher.launch(configuration);
        return Unit.INSTANCE;
    }
}
