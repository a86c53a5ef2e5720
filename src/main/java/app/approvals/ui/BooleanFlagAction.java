/*
 * Click callback that writes a fixed Boolean into a shared MutableState, so anything reading that
 * state sees the new value.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

// Case 0 clears the flag, any other case sets it.
public final class BooleanFlagAction implements Function0 {
    /**
     * Only 0 is special. Every other value, including negatives, takes the default branch and sets
     * true.
     */
    public final int $classId;
    public final MutableState $share;

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                this.$share.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            default:
                this.$share.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
        }
    }

    public BooleanFlagAction(int classId, MutableState share) {
        this.$classId = classId;
        this.$share = share;
    }
}
