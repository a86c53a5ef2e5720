/*
 * Sets a captured boolean state to true when invoked. Nothing here ever sets it back to false, so
 * resetting is the state owner's job.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditUserAction implements Function0 {

    public final androidx.compose.runtime.MutableState state;

    public EditUserAction(androidx.compose.runtime.MutableState mutableState) {
        this.state = mutableState;
    }

    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
