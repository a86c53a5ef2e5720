/*
 * Flips the Boolean held in the given MutableState on each call, so two calls restore the starting
 * value.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction5 implements Function0 {
    public final androidx.compose.runtime.MutableState flagState;

    public ToggleFlagAction5(androidx.compose.runtime.MutableState mutableState) {
        this.flagState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.flagState;
        // A null stored value throws on unboxing, and the state is left unchanged.
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
