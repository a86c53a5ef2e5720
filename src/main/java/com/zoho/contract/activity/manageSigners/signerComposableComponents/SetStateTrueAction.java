/*
 * The counterpart of SetStateFalseAction: each run writes true into the given MutableState and
 * returns Unit, so repeated calls leave it true.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateTrueAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;

    public SetStateTrueAction(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
