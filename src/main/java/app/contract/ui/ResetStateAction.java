/*
 * Action that sets the held state to TRUE on every call, whatever it held before; repeat calls
 * leave it TRUE.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final d0.u0_2 state;

    public ResetStateAction(d0.u0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
