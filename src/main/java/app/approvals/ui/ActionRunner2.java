/*
 * Wraps another no-argument action so that invoking this one runs it, discards whatever it
 * returns, and yields Unit.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {
    public final Function0 action;

    public ActionRunner2(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
