/*
 * Packs four signer callbacks, onDismiss and signersState into a SignerSyncCoroutine on every
 * invoke. It then passes that object, with the stored ContextScope, to Lc.g_2.c. Each invoke
 * builds a fresh coroutine object, so repeated invokes never share one.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class LaunchSignerJobAction2 implements Function0 {
    public final Function1 onMoveSigner;
    public final Function1 onRemoveSigner;
    public final Function1 onAddSigner;
    public final androidx.compose.runtime.MutableState signersState;
    public final Function1 onEditSigner;
    public final ContextScope scope;
    public final Function1 onDismiss;

    public LaunchSignerJobAction2(ContextScope scope, Function1 onAddSigner, Function1 onEditSigner, Function1 onRemoveSigner, Function1 onMoveSigner, Function1 onDismiss, androidx.compose.runtime.MutableState signersState) {
        this.scope = scope;
        this.onAddSigner = onAddSigner;
        this.onEditSigner = onEditSigner;
        this.onRemoveSigner = onRemoveSigner;
        this.onMoveSigner = onMoveSigner;
        this.onDismiss = onDismiss;
        this.signersState = signersState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState signersState = this.signersState;
        Function1 onAddSigner = this.onAddSigner;
        Function1 onEditSigner = this.onEditSigner;
        Function1 onRemoveSigner = this.onRemoveSigner;
        Function1 onMoveSigner = this.onMoveSigner;
        Function1 onDismiss = this.onDismiss;
        // The argument order differs from this constructor's. Scope is not passed here,
        // signersState follows onDismiss, and a trailing null fills the last parameter.
        SignerSyncCoroutine coroutine = new SignerSyncCoroutine(onAddSigner, onEditSigner, onRemoveSigner, onMoveSigner, onDismiss, signersState, null);
        // Every coroutine built by one instance is passed with the same scope captured at
        // construction, together with two nulls and the constant 3.
        Lc.g_2.c(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
