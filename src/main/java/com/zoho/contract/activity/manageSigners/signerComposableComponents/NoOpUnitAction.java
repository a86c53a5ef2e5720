/*
 * An empty no-argument action. Invoke returns Unit immediately, and the single static instance can
 * be passed wherever an action is required.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction implements Function0<Unit> {
    public static final NoOpUnitAction instance = new NoOpUnitAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
