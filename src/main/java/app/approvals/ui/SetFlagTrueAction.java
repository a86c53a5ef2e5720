/*
 * Callback that writes true into the captured MutableState each time it runs, so repeated calls
 * leave it true.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetFlagTrueAction implements Function0 {
    public final MutableState $flag;

    public SetFlagTrueAction(final MutableState flag) {
        this.$flag = flag;
    }

    @Override
    public final Object invoke() {
        this.$flag.setValue(Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
