/*
 * Chooses an action by kind when invoked. Kinds 0 and 1 both invoke the target as a Function0. Any
 * other kind reads the target's Boolean value and writes back its negation, so two calls restore
 * the original value.
 */
package app.contract.ui2;

import d0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                u0_2 mutableState2 = (u0_2) this.target;
                // A null value throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                mutableState2.setValue(!booleanValue);
                return Unit.INSTANCE;
        }
    }
}
