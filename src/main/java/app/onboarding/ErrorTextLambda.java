/*
 * Captures an OnboardingViewModel, a B2.a0_2 value and flags, and passes them to
 * OrgScreensKt.JoinOrgContent on each invoke.
 */
package app.onboarding;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextLambda implements Function2 {
    public final OnboardingViewModel activityState;
    public final B2.a0_2 errorTitle;
    public final int changedFlags;

    public ErrorTextLambda(OnboardingViewModel onboardingViewModel, B2.a0_2 errorTitle, int changedFlags) {
        this.activityState = onboardingViewModel;
        this.errorTitle = errorTitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The changed argument is unboxed but unused. The stored flags with bit 0 set, for example
        // 0 becomes 1, are what reach d0.T0_2.a.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OrgScreensKt.JoinOrgContent(this.activityState, this.errorTitle, composer, changedLow);
        return Unit.INSTANCE;
    }
}
