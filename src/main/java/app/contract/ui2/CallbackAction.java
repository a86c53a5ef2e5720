/*
 * Two-way callback chosen by kind: kind 0 runs the wrapped Function0, and any other kind sets the
 * wrapped u0_2 target to false.
 */
package app.contract.ui2;

import d0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Every kind other than 0, such as 1, lands here, so for those kinds the target must
            // be a u0_2 or the cast throws.
            default:
                ((u0_2) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
