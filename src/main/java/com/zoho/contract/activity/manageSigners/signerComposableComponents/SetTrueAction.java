package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets state to true on every call, so calling twice leaves it true.
 */
public final class SetTrueAction implements Function0<Unit> {
    public final d0.u0_2 state;

    public SetTrueAction(d0.u0_2 state) {
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
