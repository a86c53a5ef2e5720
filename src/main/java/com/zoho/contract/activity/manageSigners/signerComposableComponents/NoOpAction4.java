/*
 * A shared do-nothing action: the single INSTANCE returns Unit.INSTANCE on every invoke and has no
 * side effects.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction4 implements Function0 {

    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
