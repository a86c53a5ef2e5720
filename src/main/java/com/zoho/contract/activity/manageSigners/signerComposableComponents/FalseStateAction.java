/*
 * Function0 that writes false into the held Compose MutableState each time it is invoked, then
 * returns Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FalseStateAction implements Function0<Unit> {
    public final int branch;
    public final androidx.compose.runtime.MutableState state;

    public FalseStateAction(int branch, androidx.compose.runtime.MutableState state) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // The branch value is stored, but the 0 case and the default case make the same write, so
        // any branch value gives the same result.
        switch (this.branch) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
