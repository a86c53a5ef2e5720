/*
 * A no-argument action that hands its MutableState to ManageSignersScreenKt.assignFlag with true,
 * leaving any further effect to that method.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowFlagAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;

    public ShowFlagAction(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ManageSignersScreenKt.assignFlag(state, true);
        return Unit.INSTANCE;
    }
}
