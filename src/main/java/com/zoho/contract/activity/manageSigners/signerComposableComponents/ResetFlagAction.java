/*
 * Sets the shared showState MutableState to false on each invoke and returns Unit.INSTANCE.
 * Repeated calls leave it false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {

    public final androidx.compose.runtime.MutableState showState;

    public ResetFlagAction(androidx.compose.runtime.MutableState mutableState) {
        this.showState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.showState.setValue(false);
        return Unit.INSTANCE;
    }
}
