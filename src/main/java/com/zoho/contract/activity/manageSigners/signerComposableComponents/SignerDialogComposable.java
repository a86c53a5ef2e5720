/*
 * Composable lambda that calls SignerComposables.renderTopBar with three captured flags and two
 * callbacks, passing the composer it receives and the captured mask with bit 0 set.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerDialogComposable implements Function2 {
    public final boolean isOpen;
    public final boolean isLoading;
    public final boolean isError;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;

    public SignerDialogComposable(boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, int i) {
        this.isOpen = z;
        this.isLoading = z2;
        this.isError = z3;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is cast to Integer first, so a non-Integer value throws
        // ClassCastException before anything is drawn.
        SignerComposables.renderTopBar(this.isOpen, this.isLoading, this.isError, this.onConfirm, this.onCancel, (d0.m_2) obj, d0.T0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
