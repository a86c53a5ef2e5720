/*
 * Function0 that, when invoked, packs the five stored Function1 callbacks and visibleState into a
 * new LaunchSignerCoroutineBlock, then hands that block and the stored ContextScope to Lc.g_2.c.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class LaunchSignerCoroutine implements Function0<Unit> {
    public final ContextScope scope;
    public final Function1 onStart;
    public final Function1 onProgress;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final Function1 onCancel;
    public final androidx.compose.runtime.MutableState visibleState;

    public LaunchSignerCoroutine(ContextScope scope, Function1 onStart, Function1 onProgress, Function1 onSuccess, Function1 onFailure, Function1 onCancel, androidx.compose.runtime.MutableState visibleState) {
        this.scope = scope;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onCancel = onCancel;
        this.visibleState = visibleState;
    }

    @Override
    public final Unit invoke() {
        // A fresh block is built on every call instead of being reused, and the trailing null
        // fills the block's last constructor parameter.
        LaunchSignerCoroutineBlock block = new LaunchSignerCoroutineBlock(this.onStart, this.onProgress, this.onSuccess, this.onFailure, this.onCancel, this.visibleState, null);
        // Only the scope and the block come from this object; the two null slots and the final 3
        // are the same on every call.
        Lc.g_2.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
