/*
 * A Function0 that does nothing and returns Unit, for places that require a callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
