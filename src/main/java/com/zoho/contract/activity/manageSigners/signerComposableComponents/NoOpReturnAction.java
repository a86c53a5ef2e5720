/*
 * A shared do-nothing callback: invoke has no side effects and returns Unit, and the static
 * instance serves every caller.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpReturnAction implements Function0<Unit> {
    public static final NoOpReturnAction instance = new NoOpReturnAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
