/*
 * An adapter that calls a stored Function0 when invoked and returns Unit, whatever the wrapped
 * function returned.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {

    public final Function0 callback;

    public InvokeCallback(Function0 function0) {
        this.callback = function0;
    }

    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
