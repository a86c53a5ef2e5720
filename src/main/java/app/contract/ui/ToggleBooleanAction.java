/*
 * Flips the held Boolean on each call, so TRUE becomes FALSE and back. The state must hold a
 * non-null Boolean, or the cast or unboxing throws.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleBooleanAction implements Function0 {
    public final d0.u0_2 state;

    public ToggleBooleanAction(d0.u0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        d0.u0_2 state2 = this.state;
        state2.setValue(!((Boolean) state2.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
