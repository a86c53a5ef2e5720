/*
 * Two-argument callback that forwards a nullable index and two actions to
 * ApprovalSheetsKt.selectionSheet, along with the received composer and the adjusted change bits.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApprovalItemContent implements Function2 {
    /**
     * Boxed and passed through without inspection, so null reaches selectionSheet as is.
     */
    public final Integer index;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int $$changed;

    public ApprovalItemContent(Integer num, Function0 function0, Function0 function02, int i) {
        this.index = num;
        this.firstAction = function0;
        this.secondAction = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // firstAction and secondAction keep their constructor order; ORing with 1 turns 8 into 9.
        ApprovalSheetsKt.selectionSheet(this.index, this.firstAction, this.secondAction, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
