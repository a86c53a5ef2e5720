package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls target as a Function0. Other kinds cast it to androidx.compose.runtime.MutableState and set TRUE. A wrong target
 * type throws ClassCastException.
 */
public final class CallbackOrSetTrueAction implements Function0 {

    public final int kind;

    public final Object target;

    public CallbackOrSetTrueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                Boolean bool = Boolean.TRUE;
                ((androidx.compose.runtime.MutableState) this.target).setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
