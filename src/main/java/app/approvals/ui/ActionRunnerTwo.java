/*
 * Runs the wrapped no-argument action when invoked, ignores its result, and always hands back
 * Unit, so callers see a Unit-returning action.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerTwo implements Function0 {
    public final Function0 action;

    public ActionRunnerTwo(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
