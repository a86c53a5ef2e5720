/*
 * Two-argument callback that calls ApprovalCycleComposables.actionButton with the captured action,
 * the composer it receives as first argument, and the captured change bits.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    public final Function0 action;
    public final int $$changed;

    public ActionWrapper(Function0 function0, int i) {
        this.action = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before d0.T0_2.a, so a stored $$changed of 4 is passed in as
        // 5.
        ApprovalCycleComposables.actionButton(this.action, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
