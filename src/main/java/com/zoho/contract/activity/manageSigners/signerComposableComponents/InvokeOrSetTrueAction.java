package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts target to Function1 and passes 1. Other kinds cast it to androidx.compose.runtime.MutableState and set TRUE. A
 * wrong target type throws ClassCastException.
 */
public final class InvokeOrSetTrueAction implements Function0<Unit> {

    public final int kind;

    public final Object target;

    public InvokeOrSetTrueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Integer num = 1;
                ((Function1) this.target).invoke(num);
                return Unit.INSTANCE;
            default:
                Boolean bool = Boolean.TRUE;
                ((androidx.compose.runtime.MutableState) this.target).setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
