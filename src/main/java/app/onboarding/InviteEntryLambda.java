package app.onboarding;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures an OnboardingViewModel, a B2.a0_2 value, an email string, a dismiss callback and flags.
 * On each invoke it passes all of them, in that order, to OrgScreensKt.OrgCreationScreen.
 */
public final class InviteEntryLambda implements Function2 {
    public final OnboardingViewModel state;
    public final B2.a0_2 callbacks;
    public final String email;
    public final Function0 onDismiss;
    public final int changedFlags;

    public InviteEntryLambda(OnboardingViewModel onboardingViewModel, B2.a0_2 callbacks, String email, Function0 function0, int changedFlags) {
        this.state = onboardingViewModel;
        this.callbacks = callbacks;
        this.email = email;
        this.onDismiss = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is set on the stored flags before d0.T0_2.a, for example 4 | 1 = 5, while the
        // changed argument is only unboxed.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OrgScreensKt.OrgCreationScreen(this.state, this.callbacks, this.email, this.onDismiss, composer, changedLow);
        return Unit.INSTANCE;
    }
}
