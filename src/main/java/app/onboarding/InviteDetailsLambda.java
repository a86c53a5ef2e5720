/*
 * Captures one Invite, an OnboardingViewModel and flags, and forwards them to
 * OrgScreensKt.InviteItem each time it is invoked.
 */
package app.onboarding;

import app.dashboard.OnboardingViewModel;

import com.zoho.common.model.onboardingresponse.Invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteDetailsLambda implements Function2 {
    public final Invite invite;
    public final OnboardingViewModel state;
    public final int changedFlags;

    public InviteDetailsLambda(Invite invite, OnboardingViewModel onboardingViewModel, int changedFlags) {
        this.invite = invite;
        this.state = onboardingViewModel;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The caller's changed value is ignored. The stored flags are sent with bit 0 forced on,
        // so 2 becomes 3 and 3 stays 3.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OrgScreensKt.InviteItem(this.invite, this.state, composer, changedLow);
        return Unit.INSTANCE;
    }
}
