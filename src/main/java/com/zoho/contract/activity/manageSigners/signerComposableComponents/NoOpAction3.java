/*
 * A Function0 whose invoke has no effect beyond returning Unit.INSTANCE.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction3 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
