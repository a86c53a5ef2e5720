/*
 * Callback that flips the captured Boolean state on each call, so false becomes true and the next
 * call makes it false again.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleFlagAction4 implements Function0 {
    public final MutableState $mutableFlag;

    public ToggleFlagAction4(final MutableState mutableFlag) {
        this.$mutableFlag = mutableFlag;
    }

    @Override
    public final Object invoke() {
        this.$mutableFlag.setValue(!(Boolean) this.$mutableFlag.getValue());
        return Unit.INSTANCE;
    }
}
