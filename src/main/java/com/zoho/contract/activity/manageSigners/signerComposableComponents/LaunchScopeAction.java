package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.ContextScope;

/**
 * flagState is not touched here. It goes into SetFlagTrueLambda, which is handed to Lc.g_2.c along
 * with scope.
 */
public final class LaunchScopeAction implements Function0 {

    public final ContextScope scope;
    public final androidx.compose.runtime.MutableState flagState;

    public LaunchScopeAction(ContextScope scope, androidx.compose.runtime.MutableState flagState) {
        this.scope = scope;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        Lc.g_2.c(this.scope, null, null, new SetFlagTrueLambda(this.flagState, null), 3);
        return Unit.INSTANCE;
    }
}
