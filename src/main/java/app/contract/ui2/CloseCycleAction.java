/*
 * When invoked, builds a Bundle with CLOSE_PREVIOUS_CYCLE_DATA set to true and passes it, with the
 * CLOSE_NEGOTIATION_PREVIOUS_CYCLE_FRAGMENT key, to e0 on the parent fragment manager.
 * DelegatingAction kind 0 does the same.
 */
package app.contract.ui2;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseCycleAction implements Function0 {
    public final NegotiationFragment2 fragment;

    public CloseCycleAction(NegotiationFragment2 negotiationFragment2) {
        this.fragment = negotiationFragment2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NegotiationFragment2 negotiationFragment2 = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_PREVIOUS_CYCLE_DATA", true);
        // getParentFragmentManager throws IllegalStateException if the fragment is not attached.
        negotiationFragment2.getParentFragmentManager().e0("CLOSE_NEGOTIATION_PREVIOUS_CYCLE_FRAGMENT", bundle);
        return Unit.INSTANCE;
    }
}
