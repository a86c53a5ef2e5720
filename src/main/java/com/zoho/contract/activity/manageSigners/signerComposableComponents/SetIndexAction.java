/*
 * Selects a fixed position. Each invoke writes the index captured at construction, boxed, into
 * selectedIndex, so an action built with 2 always sets 2.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIndexAction implements Function0<Unit> {

    public final int index;
    public final androidx.compose.runtime.MutableState selectedIndex;

    public SetIndexAction(int index, androidx.compose.runtime.MutableState selectedIndex) {
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Unit invoke() {
        this.selectedIndex.setValue(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
