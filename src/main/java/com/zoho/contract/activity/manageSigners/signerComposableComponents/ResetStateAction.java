/*
 * Callback that closes a dialog and clears the chosen signer, writing false into one state and
 * then null into the other.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Unit> {
    public final androidx.compose.runtime.MutableState selectedSigner;
    public final androidx.compose.runtime.MutableState showDialog;

    /**
     * Arguments bind in reverse of field order: the first state becomes showDialog and the second
     * becomes selectedSigner.
     */
    public ResetStateAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.showDialog = mutableState;
        this.selectedSigner = mutableState2;
    }

    @Override
    public final Unit invoke() {
        androidx.compose.runtime.MutableState mutableState = this.showDialog;
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        this.selectedSigner.setValue(null);
        return Unit.INSTANCE;
    }
}
