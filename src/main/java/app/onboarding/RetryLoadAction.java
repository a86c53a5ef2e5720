/*
 * Retry callback that clears the shouldAnimate state, puts the view model into loading and
 * resubmits the organization. If submitOrganization throws synchronously, loading is switched back
 * off and the exception is swallowed, so the loading state is not left on.
 */
package app.onboarding;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class RetryLoadAction implements Function0 {
    public final OnboardingViewModel $viewModel;
    public final MutableState $shouldAnimate$delegate;

    public RetryLoadAction(OnboardingViewModel onboardingViewModel, MutableState mutableState) {
        this.$viewModel = onboardingViewModel;
        this.$shouldAnimate$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$shouldAnimate$delegate.setValue(Boolean.FALSE);
        this.$viewModel.setLoading(true);
        try {
            this.$viewModel.submitOrganization();
        } catch (Exception unused) {
            this.$viewModel.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
