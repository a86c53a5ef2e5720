/*
 * Adapts a stored no-argument callback so that invoking this object runs it once and returns Unit,
 * whatever the callback returned.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction2 implements Function0 {
    public final Function0 onAction;

    public DelegatingAction2(Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        onAction.invoke();
        return Unit.INSTANCE;
    }
}
