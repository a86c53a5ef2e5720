/*
 * Invokes the held Function0 and always answers Unit, dropping the action's own result; exceptions
 * propagate.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitThunkThree implements Function0 {
    public final Function0 action;

    public UnitThunkThree(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
