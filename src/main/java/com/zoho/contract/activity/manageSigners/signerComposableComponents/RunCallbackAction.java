/*
 * Wraps an onClick callback as a Function0 whose invoke calls it once and returns Unit.INSTANCE.
 * DismissibleButtonContent uses it as its remembered click action.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackAction implements Function0 {

    public final Function0 $onClick;

    public RunCallbackAction(Function0 onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
