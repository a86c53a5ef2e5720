/*
 * Captures an H.r0_2 value and flags, and passes them to OnboardingScreen2.OnboardingContent on
 * each invoke.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final H.r0_2 state;
    public final int changedFlags;

    public ToolbarLambda(H.r0_2 paddingValues, int changedFlags) {
        this.state = paddingValues;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The changed argument is unboxed but unused. The stored flags with bit 0 set, for example
        // 0 becomes 1, go to d0.T0_2.a.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OnboardingScreen2.OnboardingContent(this.state, composer, changedLow);
        return Unit.INSTANCE;
    }
}
