/*
 * Wraps a Function0 so that invoking it calls that function once and returns Unit, discarding
 * whatever the wrapped function returned.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchCounterpartyRolesContinuation implements Function0 {

    public final Function0 callback;

    public FetchCounterpartyRolesContinuation(Function0 function0) {
        this.callback = function0;
    }

    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
