/*
 * Maps true to x0.o0_2.b(0.5F, x0.o0_2.e) and false to x0.o0_2.i, wraps the long in a new x0.o0_2
 * and stores it in valueState.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToAlphaSetter implements Function1 {

    public final androidx.compose.runtime.MutableState valueState;

    public BooleanToAlphaSetter(androidx.compose.runtime.MutableState valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object value) {

        long b;
        // Null or non-Boolean input throws before valueState is touched.
        if (((Boolean) value).booleanValue()) {
            b = x0.o0_2.b(0.5F, x0.o0_2.e);
        } else {
            b = x0.o0_2.i;
        }
        x0.o0_2 color = new x0.o0_2(b);
        this.valueState.setValue(color);
        return Unit.INSTANCE;
    }
}
