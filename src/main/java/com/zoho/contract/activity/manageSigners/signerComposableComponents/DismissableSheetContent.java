/*
 * Composable content lambda that passes a remembered SheetDismissAction, built around the stored
 * NavController, to Z.p3_2.a together with SignerBackLambdaHolder.iconLambda. When the low two
 * bits of changed equal 2 and t() returns true, it calls y() and returns without building
 * anything.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissableSheetContent implements Function2 {

    public final androidx.navigation.NavController sheetState;

    public DismissableSheetContent(androidx.navigation.NavController navController) {
        this.sheetState = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing changed: let the composer skip this group
        if ((((Number) changed).intValue() & 3) == 2) {
            if (((d0.m_2) composer).t()) {
                ((d0.m_2) composer).y();
                return Unit.INSTANCE;
            }
        }
        ((d0.m_2) composer).K(2093336259);
        androidx.navigation.NavController sheetState = this.sheetState;
        boolean isChanged = ((d0.m_2) composer).l(sheetState);
        Object rememberedValue = ((d0.m_2) composer).f();
        // A new SheetDismissAction is built and stored through D only when l(sheetState) returns
        // true or f() returns the d0.m_2.a_2.a sentinel. Otherwise the instance stored on an
        // earlier run is reused as the click action.
        if (isChanged || rememberedValue == d0.m_2.a_2.a) {
            rememberedValue = new SheetDismissAction(sheetState);
            ((d0.m_2) composer).D(rememberedValue);
        }
        ((d0.m_2) composer).C();
        Z.p3_2.a((Function0) rememberedValue, null, false, null, null, SignerBackLambdaHolder.iconLambda, (d0.m_2) composer, 196608, 30);
        return Unit.INSTANCE;
    }
}
