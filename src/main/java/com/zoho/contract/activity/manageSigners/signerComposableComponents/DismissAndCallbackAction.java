/*
 * Wraps a confirm callback so that each invoke first writes false into the shared visibleState and
 * then calls onConfirm.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndCallbackAction implements Function0<Unit> {
    public final androidx.compose.runtime.MutableState visibleState;
    public final Function0 onConfirm;

    public DismissAndCallbackAction(androidx.compose.runtime.MutableState visibleState, Function0 onConfirm) {
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override
    public final Unit invoke() {
        Boolean visible = Boolean.FALSE;
        // The write happens before onConfirm runs, so the callback already sees visibleState as
        // false.
        this.visibleState.setValue(visible);
        onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
