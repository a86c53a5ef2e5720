/*
 * Adapts a stored Function0: invoke calls callback once, discards what it returns and returns
 * Unit.INSTANCE.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction2 implements Function0 {

    public final Function0 callback;

    public InvokeCallbackAction2(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
