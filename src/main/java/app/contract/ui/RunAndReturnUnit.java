/*
 * Function0 wrapper that runs the held action, discards whatever it returns and always yields
 * Unit, so callers get Unit no matter what the action produces.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAndReturnUnit implements Function0 {
    public final Function0 action;

    public RunAndReturnUnit(final Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
