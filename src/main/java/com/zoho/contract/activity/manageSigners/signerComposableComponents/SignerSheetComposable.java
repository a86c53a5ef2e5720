/*
 * Composable lambda that calls A6_2.b with the captured B6_2 and the shared snackbarContent
 * singleton, unless the skip check passes.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.A6_2;
import Z.B6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerSheetComposable implements Function2 {
    public final B6_2 sheetState;

    public SignerSheetComposable(B6_2 snackbarHostState) {
        this.sheetState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        // Skips when the low two bits of the mask equal 2 and composer.t() returns true, calling
        // composer.y() instead; e.g., a mask of 6 has low bits 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            A6_2.b(this.sheetState, null, SignerComposableSingletons.snackbarContent, composer, 390);
        }
        return Unit.INSTANCE;
    }
}
