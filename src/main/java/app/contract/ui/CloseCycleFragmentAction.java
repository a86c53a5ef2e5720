/*
 * Function0 that, when invoked, puts CLOSE_PREVIOUS_CYCLE_DATA = true into a new Bundle and hands
 * it with the CLOSE_PREVIOUS_CYCLE_FRAGMENT key to the held fragment's parent FragmentManager,
 * then returns Unit.
 */
package app.contract.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseCycleFragmentAction implements Function0 {
    public final ApprovalCycleFragment fragment;

    public CloseCycleFragmentAction(final ApprovalCycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.fragment.app.s_2 fragment = this.fragment;
        // getClass() serves only to throw NullPointerException when the held fragment is null,
        // before any Bundle is built.
        fragment.getClass();
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_PREVIOUS_CYCLE_DATA", true);
        fragment.getParentFragmentManager().e0("CLOSE_PREVIOUS_CYCLE_FRAGMENT", bundle);
        return Unit.INSTANCE;
    }
}
