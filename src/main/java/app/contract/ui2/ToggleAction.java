/*
 * Callback that flips the Boolean held in the stored u0_2; kind 0 and every other kind do the same
 * flip.
 */
package app.contract.ui2;

import d0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final u0_2 state;

    public ToggleAction(int i, u0_2 state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u0_2 current = this.state;
                // The held value must be a non-null Boolean, or the cast or unboxing throws; true
                // becomes false and false becomes true.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                u0_2 other = this.state;
                other.setValue(Boolean.valueOf(!((Boolean) other.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
