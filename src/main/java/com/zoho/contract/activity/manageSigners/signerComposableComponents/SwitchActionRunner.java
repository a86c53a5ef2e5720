package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchActionRunner implements Function0<Unit> {
    public final int branch;
    public final Object onConfirm;

    public SwitchActionRunner(Object onConfirm, int branch) {
        this.branch = branch;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Unit invoke() {
        // Branch 0 needs onConfirm to be a Function1 and passes it 0. Any other branch needs a
        // androidx.compose.runtime.MutableState and sets it to false. The wrong type throws ClassCastException.
        switch (this.branch) {
            case 0:
                ((Function1) this.onConfirm).invoke(Integer.valueOf(0));
                return Unit.INSTANCE;
            default:
                ((androidx.compose.runtime.MutableState) this.onConfirm).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
