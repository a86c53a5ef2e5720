package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a checked value to onCheckedChange by casting the argument to Boolean, passing
 * Boolean.TRUE or Boolean.FALSE on, and returning Unit.INSTANCE.
 */
public final class BooleanChangeAction implements Function1 {

    public final Function1 onCheckedChange;

    public BooleanChangeAction(Function1 onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object checked) {
        this.onCheckedChange.invoke(((Boolean) checked).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
