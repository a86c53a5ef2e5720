package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Unit> {
    public final d0.u0_2 selectedSigner;
    public final d0.u0_2 showDialog;

    /**
     * The first argument becomes showDialog and the second becomes selectedSigner; swapping them
     * writes false and null into the wrong states.
     */
    public ResetStateAction(d0.u0_2 mutableState, d0.u0_2 mutableState2) {
        this.showDialog = mutableState;
        this.selectedSigner = mutableState2;
    }

    @Override
    public final Unit invoke() {
        d0.u0_2 mutableState = this.showDialog;
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        this.selectedSigner.setValue(null);
        return Unit.INSTANCE;
    }
}
