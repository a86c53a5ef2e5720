/*
 * One-argument action that flips a Boolean mutable state.
 */
package app.compose.screens;

import d0.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function1 {
    public final MutableState state;

    public ToggleStateAction(MutableState state) {
        this.state = state;
    }

    public final void invoke(boolean b) {
        // The new value comes from the state's current value, not from b: a state of true becomes
        // false whatever b is, and a null state throws NullPointerException.
        state.setValue(!(Boolean) this.state.getValue());
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
