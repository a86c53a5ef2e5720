package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * target must be a SnapshotStateList for kind 0 and a Function0 for any other kind, or the cast throws
 * ClassCastException.
 */
public final class EmptyCheckOrInvokeAction implements Function0 {
    public final int kind;
    public final Object target;

    public EmptyCheckOrInvokeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reports whether the list has items, any other kind runs the callback
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!((androidx.compose.runtime.snapshots.SnapshotStateList) this.target).isEmpty());
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
