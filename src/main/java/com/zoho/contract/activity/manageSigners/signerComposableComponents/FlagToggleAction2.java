/*
 * A no-argument action over a Boolean MutableState whose behaviour is picked by kind: set the flag
 * through SignerComposables.updateBooleanState, or flip it.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagToggleAction2 implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public FlagToggleAction2(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets the flag; any other kind flips it
        switch (this.kind) {
            case 0:
                SignerComposables.updateBooleanState(this.state, true);
                return Unit.INSTANCE;
            default:
                {
                    // The state must hold a non-null Boolean here or unboxing throws; for example
                    // true is read and false is written back.
                    boolean current = ((Boolean) this.state.getValue()).booleanValue();
                    this.state.setValue(Boolean.valueOf(!current));
                    return Unit.INSTANCE;
                }
        }
    }
}
