/*
 * Runs the wrapped action behind a boolean held in guard, which is true while the action runs and
 * false afterwards.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOnceAction implements Function0 {
    public final Function0 action;
    public final d0.u0_2 guard;

    public ToggleOnceAction(d0.u0_2 guard, Function0 action) {
        this.action = action;
        this.guard = guard;
    }

    @Override
    public final Object invoke() {
        d0.u0_2 guardState = this.guard;
        // Runs the action only while the guard is not set
        if (!((Boolean) guardState.getValue()).booleanValue()) {
            // Set before the action starts, so a call made from inside the action finds the guard
            // true and does nothing.
            guardState.setValue(Boolean.TRUE);
            this.action.invoke();
            guardState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
