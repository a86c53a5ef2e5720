/*
 * Adapts a Compose MutableState to a Function1 taking Boolean, so each call writes the given value
 * into that state and returns Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1<Boolean, Unit> {
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateSetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxes the argument before delegating, so a null Boolean throws NullPointerException
        // here.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.state.setValue(Boolean.valueOf(z));
    }
}
