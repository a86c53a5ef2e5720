/*
 * A no-argument action that writes false into the given MutableState each time it runs and returns
 * Unit, so repeated calls leave it false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateFalseAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;

    public SetStateFalseAction(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
