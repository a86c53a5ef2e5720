package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that only ever sets showState to false. It never sets it back to true.
 */
public final class ResetFlagAction implements Function0 {

    public final d0.u0_2 showState;

    public ResetFlagAction(d0.u0_2 mutableState) {
        this.showState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.showState.setValue(false);
        return Unit.INSTANCE;
    }
}
