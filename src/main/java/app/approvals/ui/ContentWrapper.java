/*
 * Two-argument callback that calls ApprovalSheetsKt.rejectSheet with both captured actions, kept
 * in constructor order, plus the received composer.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int $$changed;

    public ContentWrapper(Function0 function0, Function0 function02, int i) {
        this.firstAction = function0;
        this.secondAction = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored bits are ORed with 1 before d0.T0_2.a, so 0 becomes 1 and 3 stays 3.
        int updateChangedFlags = d0.T0_2.a(this.$$changed | 1);
        ApprovalSheetsKt.rejectSheet(this.firstAction, this.secondAction, (androidx.compose.runtime.Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
