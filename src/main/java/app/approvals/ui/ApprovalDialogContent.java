/*
 * Two-argument callback that calls ApprovalSheetsKt.resolveAllApproveSheet with the captured
 * dialog content, the captured action and the composer passed in. The second argument must be a
 * non-null Integer, because it is unboxed before the call.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApprovalDialogContent implements Function2 {
    public final Function2 $dialog;
    public final Function0 action;
    public final int $$changed;

    public ApprovalDialogContent(Function2 function2, Function0 function0, int i) {
        this.$dialog = function2;
        this.action = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored bits are ORed with 1 first, so 0 becomes 1 and 6 becomes 7.
        ApprovalSheetsKt.resolveAllApproveSheet(this.$dialog, this.action, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
