/*
 * Handler that starts work in a coroutine scope: each invoke builds a fresh SignerJobCoroutine
 * from the five captured callbacks and the loading state, then passes it with the scope to
 * Lc.g_2.c.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class LaunchSignerJobAction implements Function0<Unit> {
    public final ContextScope scope;
    public final Function1 onAdd;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    /**
     * Handed on to every job; this class never reads or writes it itself.
     */
    public final androidx.compose.runtime.MutableState isLoading;

    public LaunchSignerJobAction(ContextScope contextScope, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, androidx.compose.runtime.MutableState mutableState) {
        this.scope = contextScope;
        this.onAdd = function1;
        this.onEdit = function12;
        this.onDelete = function13;
        this.onSelect = function14;
        this.onRefresh = function15;
        this.isLoading = mutableState;
    }

    @Override
    public final Unit invoke() {
        // A new job object is built on every invoke, so repeated calls each get their own
        // instance; the trailing null fills its last constructor argument.
        SignerJobCoroutine job = new SignerJobCoroutine(this.onAdd, this.onEdit, this.onDelete, this.onSelect, this.onRefresh, this.isLoading, null);
        Lc.g_2.c(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
