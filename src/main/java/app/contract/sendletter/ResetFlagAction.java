package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 implementation
public final class ResetFlagAction implements Function0 {
    public final d0.u0_2 flag;

    public ResetFlagAction(d0.u0_2 flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {

        // Always writes FALSE, whatever the flag held before this call.
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

}
