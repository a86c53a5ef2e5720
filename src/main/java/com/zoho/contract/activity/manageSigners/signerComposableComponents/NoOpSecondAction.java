/*
 * Another do-nothing callback with its own shared static instance; invoking it only returns Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSecondAction implements Function0<Unit> {
    public static final NoOpSecondAction instance = new NoOpSecondAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
