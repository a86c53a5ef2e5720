/*
 * Turns a one-argument callback into a zero-argument one by calling it with the fixed Integer 2 on
 * each invoke; SendSignerInviteAction builds one from onSend.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeCountAction implements Function0<Unit> {
    public final Function1 onCount;

    public InvokeCountAction(Function1 function1) {
        this.onCount = function1;
    }

    @Override
    public final Unit invoke() {
        this.onCount.invoke(2);
        return Unit.INSTANCE;
    }
}
