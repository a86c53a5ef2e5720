/*
 * Flips a Boolean held in a MutableState each time it runs. The state must hold a non-null
 * Boolean, or the cast or the unboxing throws.
 */
package app.contract.ui4;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final MutableState stateHolder;

    public ToggleStateAction(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        stateHolder.setValue(!(Boolean) stateHolder.getValue());
        return Unit.INSTANCE;
    }
}
