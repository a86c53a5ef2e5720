package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndCallbackAction implements Function0 {
    public final d0.u0_2 visibleState;
    public final Function0 onConfirm;

    public DismissAndCallbackAction(d0.u0_2 visibleState, Function0 onConfirm) {
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Visibility is set to false before onConfirm runs, so it stays false even if onConfirm
        // throws.
        Boolean visible = Boolean.FALSE;
        this.visibleState.setValue(visible);
        onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
