/*
 * A third do-nothing callback, also exposed through a shared static instance, that only returns
 * Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpThirdAction implements Function0<Unit> {
    public static final NoOpThirdAction instance = new NoOpThirdAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
