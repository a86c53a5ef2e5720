/*
 * Action with two behaviours chosen by kind: kind 0 sets the target MutableState to true, and
 * every other kind pops the back stack of the target NavHostController.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of the field order, so swapped arguments
     * would not compile only because the types differ.
     */
    public SwitchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind 0 requires a androidx.compose.runtime.MutableState target; any other kind requires a NavHostController, else
        // ClassCastException.
        switch(this.kind) {
            case 0:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((androidx.navigation.NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
        }
    }

}
