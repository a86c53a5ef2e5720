/*
 * Function0 whose work depends on kind. With kind 0 it treats target as an ApprovalCycleFragment
 * and sends the same close-previous-cycle Bundle through that fragment's parent FragmentManager.
 * With any other kind it treats target as a Function0 and runs it. Both paths return Unit.
 */
package app.contract.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseCycleOrRunAction implements Function0 {
    public final int kind;
    public final Object target;

    public CloseCycleOrRunAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException unless kind 0 was paired with an
                // ApprovalCycleFragment target.
                androidx.fragment.app.s_2 fragment = (ApprovalCycleFragment) this.target;
                fragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("CLOSE_PREVIOUS_CYCLE_DATA", true);
                fragment.getParentFragmentManager().e0("CLOSE_PREVIOUS_CYCLE_FRAGMENT", bundle);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so a target that is not a Function0 fails with
            // ClassCastException.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
