/*
 * Wrapper callback that runs the captured negative handler and returns Unit, discarding whatever
 * the handler returned.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 $onNegative;

    @Override
    public final Object invoke() {
        this.$onNegative.invoke();
        return Unit.INSTANCE;
    }

    public InvokeAction(Function0 function0) {
        this.$onNegative = function0;
    }
}
