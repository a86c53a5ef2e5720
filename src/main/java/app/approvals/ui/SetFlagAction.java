/*
 * Callback that sets the captured Boolean state to true.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetFlagAction implements Function0 {
    /**
     * $flag chooses a branch, but with 0 or any other value the state ends up true.
     */
    public final int $flag;
    public final MutableState $state;

    @Override
    public final Object invoke() {
        switch (this.$flag) {
            case 0:
                this.$state.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            default:
                this.$state.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
        }
    }

    public SetFlagAction(int flag, MutableState state) {
        this.$flag = flag;
        this.$state = state;
    }
}
