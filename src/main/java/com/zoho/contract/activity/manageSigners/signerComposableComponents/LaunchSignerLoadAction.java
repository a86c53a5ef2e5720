/*
 * Turns a CoroutineScope and a loading MutableState into a no-argument callback, so a caller can
 * start the load without handling coroutines.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchSignerLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadingState;

    public LaunchSignerLoadAction(CoroutineScope scope, androidx.compose.runtime.MutableState loadingState) {
        this.scope = scope;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // Each invoke launches a new SignerLoadCoroutine over loadingState in scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (coroutineScope, continuation) -> SignerLoadCoroutineKt.SignerLoadCoroutine(loadingState, continuation));
        // With CoroutineStart.DEFAULT, launch returns once the coroutine is scheduled under
        // scope's dispatcher. So loadingState may not have changed yet when this Unit is returned.
        return Unit.INSTANCE;
    }
}
