package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearAndInvokeCallback implements Function0 {

    public final Function1 callback;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    public ClearAndInvokeCallback(Function1 function1, String str, androidx.compose.runtime.MutableState mutableState) {
        this.callback = function1;
        this.value = str;
        this.state = mutableState;
    }

    public final Object invoke() {
        // The state is set to false before the callback runs. Anything the callback then writes to
        // that state stands.
        state.setValue(Boolean.FALSE);
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
