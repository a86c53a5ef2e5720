/*
 * Click callback that either runs a stored handler or sets a stored flag to true. Which one it
 * does depends on the id given at construction.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class InvokeOrSetAction implements Function0 {
    /**
     * The cast in invoke depends on $classId, so if an id is paired with the wrong kind of object,
     * a ClassCastException is thrown when the callback runs.
     */
    public final int $classId;
    public final Object $onClick;

    @Override
    public final Object invoke() {
        // Case 0 holds a callback, any other case holds a flag state
        switch (this.$classId) {
            case 0:
                ((Function0) this.$onClick).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.$onClick).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public InvokeOrSetAction(Object onClick, int classId) {
        this.$classId = classId;
        this.$onClick = onClick;
    }
}
