/*
 * Captures an AppDataViewModel, a UserSessionStore, a back callback and flags, and forwards them
 * in that order to OnboardingScreen2.OnboardingScaffold on every invoke.
 */
package app.onboarding;

import app.session.UserSessionStore;
import obrenia.AppDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignInFormLambda implements Function2 {
    public final AppDataViewModel state;
    public final UserSessionStore callbacks;
    public final Function0 onBack;
    public final int changedFlags;

    public SignInFormLambda(AppDataViewModel appDataViewModel, UserSessionStore userSessionStore, Function0 function0, int changedFlags) {
        this.state = appDataViewModel;
        this.callbacks = userSessionStore;
        this.onBack = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The changed argument is unboxed and discarded, and a non-Integer throws here. The stored
        // flags, with bit 0 forced on (10 becomes 11), pass through d0.T0_2.a.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OnboardingScreen2.OnboardingScaffold(this.state, this.callbacks, this.onBack, composer, changedLow);
        return Unit.INSTANCE;
    }
}
