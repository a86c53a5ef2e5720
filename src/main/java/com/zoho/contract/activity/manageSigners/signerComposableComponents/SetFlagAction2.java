/*
 * Turns a stored MutableState into a no-argument callback. Each invoke passes the state with false
 * to SignerComposablesKt.updateBooleanState.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction2 implements Function0 {
    public final androidx.compose.runtime.MutableState state;

    public SetFlagAction2(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        SignerComposablesKt.updateBooleanState(state, false);
        return Unit.INSTANCE;
    }
}
