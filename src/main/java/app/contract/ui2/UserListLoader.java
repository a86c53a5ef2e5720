/*
 * Writes each Boolean it receives into the MutableState target. The switch has only a default
 * branch, so this happens for every kind, including 0.
 */
package app.contract.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserListLoader implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public UserListLoader(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // Any kind other than 0 stores the Boolean in the given state.
        switch (this.kind) {
            // A non-Boolean argument throws ClassCastException; null is passed to setValue as is.
            default:
                ((MutableState<Boolean>) this.target).setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
