/*
 * Runs the wrapped Function0 and returns Unit, discarding whatever the action returned; exceptions
 * propagate.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitThunk implements Function0 {
    public final Function0 action;

    public UnitThunk(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
