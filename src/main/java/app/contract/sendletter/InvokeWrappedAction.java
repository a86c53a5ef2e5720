/*
 * Wraps another Function0, runs it on invoke and discards its result, returning Unit.INSTANCE in
 * its place.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrappedAction implements Function0 {
    public final Function0 action;

    public InvokeWrappedAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
