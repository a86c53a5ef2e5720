/*
 * Clears a Boolean MutableState to false and then calls a confirm callback; the constructor takes
 * the state first.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Function0 onConfirm;
    public final androidx.compose.runtime.MutableState state;

    public DismissAction(androidx.compose.runtime.MutableState state, Function0 onConfirm) {
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is cleared first, so the callback already sees it as false.
        state.setValue(Boolean.FALSE);
        onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
