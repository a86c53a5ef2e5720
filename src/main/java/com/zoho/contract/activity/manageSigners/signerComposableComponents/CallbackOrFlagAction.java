/*
 * A single Function0 that, depending on the kind chosen at construction, either calls a stored
 * callback or sets a stored boolean state to true.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackOrFlagAction implements Function0 {

    public final int kind;
    public final Object target;

    public CallbackOrFlagAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        // Kind 0 treats target as a Function0. Any other kind, such as 1, treats it as a
        // MutableState, and a target of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
