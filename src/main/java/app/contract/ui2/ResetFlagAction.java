/*
 * Function0 that sets the given state to Boolean.FALSE when invoked, whatever its kind value.
 */
package app.contract.ui2;

import d0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final u0_2 state;

    public ResetFlagAction(int i, u0_2 mutableState2) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
