/*
 * Composable content lambda that reads a Boolean state on each invocation and passes its value as
 * the first argument to F2_2.a.a. It calls composer.y() instead when the mask's low bits are 2 and
 * composer.t() is true.
 */
package app.compose.screens;

import Z.F2_2;

import d0.Composer;
import d0.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagToggleContent implements Function2 {
    public FlagToggleContent(MutableState<Boolean> flagState) {
        this.flagState = flagState;
    }

    public final MutableState<Boolean> flagState;

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            // Unboxing throws NullPointerException if the state holds null.
            F2_2.a.a((boolean) (this.flagState.getValue()), null, composer, 0);
        }

    }
}
