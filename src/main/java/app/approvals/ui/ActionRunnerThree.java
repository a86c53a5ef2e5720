/*
 * Runs the wrapped no-argument action when invoked and returns Unit in place of that action's own
 * result, which is thrown away.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerThree implements Function0 {
    public final Function0 action;

    public ActionRunnerThree(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
