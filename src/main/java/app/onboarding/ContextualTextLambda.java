/*
 * Captures an OnboardingViewModel, a string, a context and flags, then forwards them to
 * OrgScreensKt.CreateOrgFields each time it is invoked.
 */
package app.onboarding;

import android.content.Context;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextualTextLambda implements Function2 {
    public final OnboardingViewModel state;
    public final String text;
    public final Context context;
    public final int changedFlags;

    public ContextualTextLambda(OnboardingViewModel onboardingViewModel, String text, Context context, int changedFlags) {
        this.state = onboardingViewModel;
        this.text = text;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The caller's changed value is discarded. Only the stored flags, with bit 0 set (6 | 1 =
        // 7), reach d0.T0_2.a and then CreateOrgFields.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OrgScreensKt.CreateOrgFields(this.state, this.text, this.context, composer, changedLow);
        return Unit.INSTANCE;
    }
}
