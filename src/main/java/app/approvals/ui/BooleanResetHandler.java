/*
 * Callback that unboxes the incoming Boolean, then always writes false into the held MutableState.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResetHandler implements Function1 {
    public final androidx.compose.runtime.MutableState state;

    public BooleanResetHandler(androidx.compose.runtime.MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // Whether true or false arrived, the state ends up false; a null argument throws first.
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
