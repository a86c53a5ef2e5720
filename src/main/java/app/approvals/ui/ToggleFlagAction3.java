/*
 * Click callback that either flips or clears a shared Boolean state, depending on the id given at
 * construction.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

// Case 0 toggles the flag, any other case clears it.
public final class ToggleFlagAction3 implements Function0 {
    public final int $classId;
    public final MutableState $mutableFlag;

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                // The current value is read and its negation written, so true becomes false and
                // two calls in a row restore the starting value.
                this.$mutableFlag.setValue(!(Boolean) this.$mutableFlag.getValue());
                return Unit.INSTANCE;
            default:
                this.$mutableFlag.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }

    public ToggleFlagAction3(int classId, final MutableState mutableFlag) {
        this.$classId = classId;
        this.$mutableFlag = mutableFlag;
    }
}
