/*
 * Wrapper callback that runs the captured positive handler and returns Unit, discarding whatever
 * the handler returned.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction2 implements Function0 {
    public final Function0 $onPositive;

    @Override
    public final Object invoke() {
        this.$onPositive.invoke();
        return Unit.INSTANCE;
    }

    public InvokeAction2(Function0 function0) {
        this.$onPositive = function0;
    }
}
