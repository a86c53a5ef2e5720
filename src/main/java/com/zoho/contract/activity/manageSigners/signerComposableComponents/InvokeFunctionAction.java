/*
 * Wraps another no-argument function so its own result is dropped and this invoke returns Unit to
 * the caller.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeFunctionAction implements Function0<Unit> {
    public final Function0 action;

    public InvokeFunctionAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
