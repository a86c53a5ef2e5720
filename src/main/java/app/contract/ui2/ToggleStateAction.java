/*
 * Callback on a u0_2 holding a Boolean: kind 0 flips it, and any other kind sets it to false.
 */
package app.contract.ui2;

import d0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final u0_2 state;

    public ToggleStateAction(int i, u0_2 state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u0_2 current = this.state;
                // Needs a non-null Boolean in the state, or the unboxing throws.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this path never reads the state, so repeated calls leave it
                // false.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
