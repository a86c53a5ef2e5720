/*
 * Callback that updates a boolean MutableState on each invoke; the selector given at construction
 * picks which of two writes happens.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0<Unit> {
    /**
     * Only 0 reaches updateBooleanState with true; e.g., 1 or -1 writes Boolean.FALSE, the same as
     * HideVisibilityAction.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState flagState;
    public SetFlagAction(int kind, androidx.compose.runtime.MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 assigns the flag, any other kind clears the state directly
        switch (this.kind) {
            case 0:
                SignerComposablesKt.updateBooleanState(this.flagState, true);
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
