/*
 * Writes true into the held MutableState on every invoke; DismissFlagAction and ResetFlagAction
 * are the counterparts that write false.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 that sets a flag to true
public final class SetFlagTrueAction implements Function0 {
    public final androidx.compose.runtime.MutableState flag;

    public SetFlagTrueAction(androidx.compose.runtime.MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

}
