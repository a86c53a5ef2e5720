/*
 * Renders U.A1_2.a with OnboardingLambdas.iconMessageContent and a click handler that wraps
 * onClick in a ForwardingAction5. The wrapper is rebuilt and stored with composer.D only when
 * onClickChanged is true or composer.f() returns the d0.m_2.a_2.a sentinel. Otherwise the stored
 * one is reused.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda implements Function2 {
    public final Function0<Unit> onClick;

    public PrimaryButtonLambda(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // For example, changed = 2 gives 2 & 3 = 2, so with composer.t() true only composer.y()
        // runs, while changed = 1 renders.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(-198782852);
            Function0<Unit> function0 = this.onClick;
            boolean onClickChanged = composer.J(function0);
            Object remembered = composer.f();
            if (onClickChanged || remembered == d0.m_2.a_2.a) {
                remembered = new ForwardingAction5(function0);
                composer.D(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.C();
            U.A1_2.a(clickAction, null, false, null, OnboardingLambdas.iconMessageContent, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
