/*
 * Renders a button through p3_2.a whose click handler wraps the captured onClick in a
 * ForwardingAction3 kept in the composer's slot. A new wrapper is built and stored with composer.D
 * only when onClickChanged is true or composer.f() returned the d0.m_2.a_2.a sentinel. Otherwise
 * the stored wrapper is reused.
 */
package app.onboarding;

import Z.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final Function0<Unit> onClick;

    public ActionButtonLambda(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // Only the low two bits of changed are tested. For example, 6 & 3 = 2, so with
        // composer.t() true only composer.y() runs, while 7 & 3 = 3 always renders.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(-1093891720);
            Function0<Unit> function0 = this.onClick;
            boolean onClickChanged = composer.J(function0);
            Object remembered = composer.f();
            if (onClickChanged || remembered == d0.m_2.a_2.a) {
                remembered = new ForwardingAction3(function0);
                composer.D(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.C();
            p3_2.a(clickAction, null, false, null, null, ComposableLambdas.searchBar, composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
