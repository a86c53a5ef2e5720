/*
 * Chooses an action by kind when invoked. Kind 0 treats the target as a NegotiationFragment2 and
 * sends the close-previous-cycle Bundle, as CloseCycleAction does. Any other kind invokes the
 * target as a Function0 and discards its result.
 */
package app.contract.ui2;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NegotiationFragment2 negotiationFragment2 = (NegotiationFragment2) this.target;
                Bundle bundle = new Bundle();
                bundle.putBoolean("CLOSE_PREVIOUS_CYCLE_DATA", true);
                negotiationFragment2.getParentFragmentManager().e0("CLOSE_NEGOTIATION_PREVIOUS_CYCLE_FRAGMENT", bundle);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
