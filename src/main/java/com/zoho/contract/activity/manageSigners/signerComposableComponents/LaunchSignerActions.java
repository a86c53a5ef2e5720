/*
 * Holds a ContextScope, five Function1 callbacks and a MutableState, and on each invoke passes
 * scope and a new ResetFormCallbacksLambda built from the other six to Lc.g_2.c. Every field is
 * final, so each call rebuilds that lambda from the same references and returns Unit without
 * reading any result.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class LaunchSignerActions implements Function0 {

    public final ContextScope scope;

    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function1 onFifth;
    public final androidx.compose.runtime.MutableState flagState;

    public LaunchSignerActions(ContextScope scope, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, androidx.compose.runtime.MutableState flagState) {
        this.scope = scope;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // The lambda's last constructor argument is null, and so are the second and third
        // arguments here.
        Lc.g_2.c(this.scope, null, null, new ResetFormCallbacksLambda(this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.flagState, null), 3);
        return Unit.INSTANCE;
    }
}
