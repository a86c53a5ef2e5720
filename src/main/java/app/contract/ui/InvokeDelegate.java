/*
 * No-argument function that runs the wrapped action and always returns Unit, discarding the
 * action's own result.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final Function0 action;

    public InvokeDelegate(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
