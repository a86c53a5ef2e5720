/*
 * Writes false into the held MutableState on each invoke, with the same effect as
 * DismissFlagAction; a flag already false is simply set again.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 implementation
public final class ResetFlagAction implements Function0 {
    public final androidx.compose.runtime.MutableState flag;

    public ResetFlagAction(androidx.compose.runtime.MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {

        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

}
