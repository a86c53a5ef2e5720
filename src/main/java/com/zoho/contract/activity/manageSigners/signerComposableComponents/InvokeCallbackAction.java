/*
 * Wraps another zero-argument callback, forwarding each invoke to it and returning Unit whatever
 * the wrapped callback returns.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0<Unit> {
    public final Function0 onAction;

    public InvokeCallbackAction(Function0 function0) {
        this.onAction = function0;
    }

    @Override
    public final Unit invoke() {
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
