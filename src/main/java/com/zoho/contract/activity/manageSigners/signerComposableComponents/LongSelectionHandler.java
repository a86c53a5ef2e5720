/*
 * Stores each incoming Long in longState and then sets flagState to true, and the caller supplies
 * both states.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongSelectionHandler implements Function1 {

    public final androidx.compose.runtime.MutableState longState;
    public final androidx.compose.runtime.MutableState flagState;

    public LongSelectionHandler(androidx.compose.runtime.MutableState longState, androidx.compose.runtime.MutableState flagState) {
        this.longState = longState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Long throws ClassCastException before either write, while null passes the cast and
        // is stored.
        Long l = (Long) value;
        this.longState.setValue(l);
        this.flagState.setValue(true);
        return Unit.INSTANCE;
    }
}
