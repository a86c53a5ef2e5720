package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind 0 requires a d0.u0_2 target; any other kind requires B2.a0_2, else
        // ClassCastException.
        switch(this.kind) {
            case 0:
                ((d0.u0_2) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((B2.a0_2) this.target).p();
                return Unit.INSTANCE;
        }
    }

}
