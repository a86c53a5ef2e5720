package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.internal.ContextScope;

public final class ShowSnackbarAction implements Function1 {

    public final ContextScope coroutineScope;
    public final SnackbarHostState snackbarHostState;

    public ShowSnackbarAction(ContextScope contextScope, SnackbarHostState snackbarHostState) {
        this.coroutineScope = contextScope;
        this.snackbarHostState = snackbarHostState;
    }

    /**
     * The argument must be a String or null. Each call builds a new SignerQueryLambda with that
     * message and hands it, with the stored scope, to launch.
     */
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SignerQueryLambda signerQueryLambda = new SignerQueryLambda(this.snackbarHostState, str);
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> signerQueryLambda.invoke((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
