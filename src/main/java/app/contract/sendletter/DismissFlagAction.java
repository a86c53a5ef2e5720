/*
 * Action that writes false into the held MutableState each time it runs; invoking it again just
 * writes false again, and no other value is touched.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 that sets a flag to false
public final class DismissFlagAction implements Function0 {
    public final androidx.compose.runtime.MutableState flag;

    public DismissFlagAction(androidx.compose.runtime.MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
