/*
 * Function0 that sets the held Compose MutableState to true each time it is invoked and returns
 * Unit, so repeated calls keep writing true.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0<Unit> {
    public final androidx.compose.runtime.MutableState state;

    public SetTrueAction(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
