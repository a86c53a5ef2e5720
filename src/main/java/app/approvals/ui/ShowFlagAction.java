/*
 * Click callback that either sets a stored flag state to true or pops the navigation back stack,
 * depending on the id given at construction.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nav.NavigationController;
import androidx.compose.runtime.MutableState;

public final class ShowFlagAction implements Function0 {
    public final int $classId;
    /**
     * The field is typed Object because it holds either a MutableState or a NavigationController.
     * A mismatch with $classId throws ClassCastException on invoke.
     */
    public final Object flag;

    @Override
    public final Object invoke() {
        // Cases 0 and 1 hold a flag state, any other case holds the navigation controller
        switch (this.$classId) {
            case 0:
                ((MutableState) this.flag).setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.flag).setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            default:
                ((NavigationController) this.flag).popBackStack();
                return Unit.INSTANCE;
        }
    }

    public ShowFlagAction(Object flag, int classId) {
        this.$classId = classId;
        this.flag = flag;
    }
}
