package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.A6_2;
import Z.B6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hosts snackbars from the stored snackbarHostState using the static snackbarHostLambda. It is
 * skipped under the same low-bit and composer.t() check.
 */
public final class FetchWithoutErrorScreenContinuation implements Function2 {

    public final B6_2 snackbarHostState;

    public FetchWithoutErrorScreenContinuation(B6_2 snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composerImpl = (d0.m_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.t()) {
            l0.a_2 composableLambda = ComposableSingletons.snackbarHostLambda;
            A6_2.b(this.snackbarHostState, null, composableLambda, composerImpl, 390);
        } else {
            composerImpl.y();
        }
        return Unit.INSTANCE;
    }
}
