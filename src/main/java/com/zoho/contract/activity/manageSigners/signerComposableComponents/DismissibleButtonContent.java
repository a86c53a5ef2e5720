/*
 * Composable content lambda that hands Z.p3_2.a a remembered RunCallbackAction wrapping onClick,
 * together with SignerComposables2.iconLambda. It takes the same early return as the other content
 * lambdas when the changed bits equal 2 and t() is true.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissibleButtonContent implements Function2 {

    public final Function0<Unit> onClick;

    public DismissibleButtonContent(Function0<Unit> onClick) {
        this.onClick = onClick;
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
        ((d0.m_2) composer).K(863248528);
        Function0<Unit> onClick = this.onClick;
        boolean isChanged = ((d0.m_2) composer).J(onClick);
        Object rememberedValue = ((d0.m_2) composer).f();
        // The wrapper is rebuilt and stored only when J(onClick) returns true or nothing is stored
        // yet, which f() signals with the sentinel. A later run with the same onClick reuses the
        // stored RunCallbackAction.
        if (isChanged || rememberedValue == d0.m_2.a_2.a) {
            rememberedValue = new RunCallbackAction(onClick);
            ((d0.m_2) composer).D(rememberedValue);
        }
        ((d0.m_2) composer).C();
        Z.p3_2.a((Function0) rememberedValue, null, false, null, null, SignerComposables2.iconLambda, (d0.m_2) composer, 196608, 30);
        return Unit.INSTANCE;
    }
}
