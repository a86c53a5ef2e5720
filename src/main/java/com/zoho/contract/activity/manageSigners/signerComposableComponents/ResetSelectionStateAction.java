/*
 * Clears a selection on invoke. It sets visibleState to false and then selectedSignerState to
 * null.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionStateAction implements Function0 {
    public final androidx.compose.runtime.MutableState visibleState;
    public final androidx.compose.runtime.MutableState selectedSignerState;

    public ResetSelectionStateAction(androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState selectedSignerState) {
        this.visibleState = visibleState;
        this.selectedSignerState = selectedSignerState;
    }

    @Override
    public final Object invoke() {
        visibleState.setValue(Boolean.FALSE);
        // Both writes happen on every invoke, even when the values are already false and null.
        // Between the two writes, a reader sees the view hidden with a signer still selected.
        selectedSignerState.setValue(null);
        return Unit.INSTANCE;
    }
}
