/*
 * Holds a NavController under the field name sheetState and calls its p() on each invoke.
 * DismissableSheetContent builds and remembers this action for its click handler.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {

    public final androidx.navigation.NavController sheetState;

    public SheetDismissAction(androidx.navigation.NavController navController) {
        this.sheetState = navController;
    }

    @Override
    public final Object invoke() {
        this.sheetState.p();
        return Unit.INSTANCE;
    }
}
