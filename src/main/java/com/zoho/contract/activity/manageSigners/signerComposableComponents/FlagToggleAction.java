/*
 * Writes a boolean into one Compose MutableState each time it is invoked, and kind, fixed at
 * construction, picks which value and which write path.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 sets flagState to true through SignerComposablesKt.updateBooleanState. Any other kind
 * writes false directly to the state.
 */
public final class FlagToggleAction implements Function0 {

    /**
     * Read on every invoke, and because it is final, one instance always takes the same branch.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState flagState;

    public FlagToggleAction(int kind, androidx.compose.runtime.MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SignerComposablesKt.updateBooleanState(this.flagState, true);
                return Unit.INSTANCE;
            // Any kind other than 0, negative numbers included, takes this branch.
            default:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
