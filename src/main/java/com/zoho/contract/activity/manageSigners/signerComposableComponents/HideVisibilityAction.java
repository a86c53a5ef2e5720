package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only ever writes false; nothing here makes the state visible again.
 */
public final class HideVisibilityAction implements Function0<Unit> {
    public final d0.u0_2 isVisible;

    public HideVisibilityAction(d0.u0_2 mutableState) {
        this.isVisible = mutableState;
    }

    @Override
    public final Unit invoke() {
        this.isVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
