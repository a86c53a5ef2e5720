/*
 * A stateless no-argument callback whose invoke does nothing and returns Unit. Callers can reuse
 * the static instance.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction2 implements Function0<Unit> {
    public static final NoOpAction2 instance = new NoOpAction2();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
