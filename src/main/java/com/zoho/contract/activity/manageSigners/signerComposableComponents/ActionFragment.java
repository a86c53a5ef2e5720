/*
 * Stores a Long into one shared state and then sets a second shared state to true, so a single
 * call both records a value and flags it; the caller supplies both states.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFragment implements Function1 {

    public final androidx.compose.runtime.MutableState valueState$delegate;
    public final androidx.compose.runtime.MutableState visibleState$delegate;

    public ActionFragment(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.valueState$delegate = mutableState;
        this.visibleState$delegate = mutableState2;
    }

    /**
     * The argument must be a Long, so a null or other type throws before either state changes. The
     * value is written before the flag, so both are updated by the time the flag reads true.
     */
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        valueState$delegate.setValue(Long.valueOf(longValue));
        visibleState$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
