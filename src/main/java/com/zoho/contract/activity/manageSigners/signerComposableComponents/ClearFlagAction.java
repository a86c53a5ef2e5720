/*
 * Zero-argument callback that turns a boolean MutableState off when invoked, choosing between a
 * helper call and a direct write by the selector fixed at construction.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0<Unit> {
    /**
     * Read on each invoke: only 0 goes to updateBooleanState with false, and every other value,
     * negative ones included, writes Boolean.FALSE.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState flagState;
    public ClearFlagAction(int kind, androidx.compose.runtime.MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 resets the flag through the helper, any other kind clears the state directly
        switch (this.kind) {
            case 0:
                SignerComposablesKt.updateBooleanState(flagState, false);
                return Unit.INSTANCE;
            default:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
