/*
 * Wraps a Compose MutableState as a one-argument function that stores each Boolean it receives and
 * returns Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter2 implements Function1 {
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateSetter2(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object newValue) {
        // A null argument fails at the unboxing on the next line, so callers must pass a real
        // Boolean.
        Boolean value = (Boolean) newValue;
        state.setValue(Boolean.valueOf(value.booleanValue()));
        return Unit.INSTANCE;
    }
}
