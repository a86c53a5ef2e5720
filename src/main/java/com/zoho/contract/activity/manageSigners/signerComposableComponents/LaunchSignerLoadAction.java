package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.ContextScope;

public final class LaunchSignerLoadAction implements Function0 {
    public final ContextScope scope;
    public final androidx.compose.runtime.MutableState loadingState;

    public LaunchSignerLoadAction(ContextScope scope, androidx.compose.runtime.MutableState loadingState) {
        this.scope = scope;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new SignerLoadCoroutine over loadingState and hands it, with scope,
        // to Lc.g_2.c. No earlier one is reused.
        SignerLoadCoroutine loadCoroutine = new SignerLoadCoroutine(loadingState, null);
        Lc.g_2.c(scope, null, null, loadCoroutine, 3);
        return Unit.INSTANCE;
    }
}
