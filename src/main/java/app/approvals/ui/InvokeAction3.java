/*
 * Wrapper callback that runs the captured function each time and returns Unit, discarding whatever
 * that function returned.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction3 implements Function0 {
    public final Function0 $actionItem$delegate;

    @Override
    public final Object invoke() {
        this.$actionItem$delegate.invoke();
        return Unit.INSTANCE;
    }

    public InvokeAction3(Function0 function0) {
        this.$actionItem$delegate = function0;
    }
}
