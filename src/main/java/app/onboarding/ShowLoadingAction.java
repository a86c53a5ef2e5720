/*
 * Submit callback that sets shouldAnimate to true and then asks the view model to validate the
 * form. It does not touch the loading flag, and any exception from validateForm reaches the
 * caller.
 */
package app.onboarding;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class ShowLoadingAction implements Function0 {
    public final OnboardingViewModel $viewModel;
    public final MutableState $shouldAnimate$delegate;

    public ShowLoadingAction(OnboardingViewModel onboardingViewModel, MutableState mutableState) {
        this.$viewModel = onboardingViewModel;
        this.$shouldAnimate$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$shouldAnimate$delegate.setValue(Boolean.TRUE);
        this.$viewModel.validateForm();
        return Unit.INSTANCE;
    }
}
