/*
 * Adapts a NavController to a no-argument callback: each invoke pops the back stack once and
 * ignores the boolean that popBackStack returns.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSignerAction implements Function0 {
    public final androidx.navigation.NavController navigator;

    public DismissSignerAction(androidx.navigation.NavController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
