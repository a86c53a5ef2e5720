/*
 * Callback that writes Boolean.FALSE into the MutableState captured at construction on every
 * invoke, so calling it twice leaves the state false just like calling it once.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideVisibilityAction implements Function0<Unit> {
    public final androidx.compose.runtime.MutableState isVisible;

    public HideVisibilityAction(androidx.compose.runtime.MutableState mutableState) {
        this.isVisible = mutableState;
    }

    @Override
    public final Unit invoke() {
        this.isVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
