/*
 * Resets two MutableState holders on each invoke: visibility is set to false first, then the
 * selected signer is set to null.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final androidx.compose.runtime.MutableState visibleState;
    public final androidx.compose.runtime.MutableState selectedSignerState;

    public ResetStateAction2(androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState selectedSignerState) {
        this.visibleState = visibleState;
        this.selectedSignerState = selectedSignerState;
    }

    @Override
    public final Object invoke() {
        visibleState.setValue(Boolean.FALSE);
        // Null is written unconditionally, so any signer held before the call is dropped. Callers
        // needing it must read it before invoking.
        selectedSignerState.setValue(null);
        return Unit.INSTANCE;
    }
}
