/*
 * Wraps another action so that invoking it runs that action, discards whatever it returned, and
 * yields Unit.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackAndReturnUnit implements Function0 {
    public final Function0 action;

    public RunCallbackAndReturnUnit(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
