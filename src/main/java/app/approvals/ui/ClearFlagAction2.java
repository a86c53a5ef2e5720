/*
 * Callback that writes false into the captured MutableState each time it runs, however often it is
 * called.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClearFlagAction2 implements Function0 {
    public final MutableState $mutableFlag;

    public ClearFlagAction2(final MutableState mutableFlag) {
        this.$mutableFlag = mutableFlag;
    }

    @Override
    public final Object invoke() {
        this.$mutableFlag.setValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}
