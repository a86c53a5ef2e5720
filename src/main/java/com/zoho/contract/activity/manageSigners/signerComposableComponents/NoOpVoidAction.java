/*
 * A no-op no-argument callback that returns Unit from invoke and keeps no state. Reuse the static
 * instance rather than constructing new ones.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpVoidAction implements Function0<Unit> {
    public static final NoOpVoidAction instance = new NoOpVoidAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
