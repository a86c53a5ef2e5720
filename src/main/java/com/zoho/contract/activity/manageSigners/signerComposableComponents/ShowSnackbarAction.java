package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.B6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class ShowSnackbarAction implements Function1 {

    public final ContextScope coroutineScope;
    public final B6_2 snackbarHostState;

    public ShowSnackbarAction(ContextScope contextScope, B6_2 snackbarHostState) {
        this.coroutineScope = contextScope;
        this.snackbarHostState = snackbarHostState;
    }

    /**
     * The argument must be a String or null. Each call builds a new SignerQueryLambda with that
     * message and hands it, with the stored scope, to Lc.g_2.c.
     */
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SignerQueryLambda signerQueryLambda = new SignerQueryLambda(this.snackbarHostState, str, null);
        Lc.g_2.c(this.coroutineScope, null, null, signerQueryLambda, 3);
        return Unit.INSTANCE;
    }
}
