/*
 * Calls callback in a form chosen by kind: kind 0 casts it to Function1 and passes Integer 2, and
 * any other kind casts it to Function0 and calls it with no arguments.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0<Unit> {

    public final int kind;

    public final Function callback;

    public DelegatingAction(Function callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // A callback whose type does not match its kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                Integer num = 2;
                ((Function1) this.callback).invoke(num);
                return Unit.INSTANCE;
            default:
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
