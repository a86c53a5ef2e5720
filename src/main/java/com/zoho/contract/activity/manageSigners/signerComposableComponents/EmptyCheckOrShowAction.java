package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * target must be a SnapshotStateList for kind 0 and a androidx.compose.runtime.MutableState for any other kind, or the cast throws
 * ClassCastException.
 */
public final class EmptyCheckOrShowAction implements Function0 {
    public final int kind;
    public final Object target;

    public EmptyCheckOrShowAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reports whether the list has items, any other kind sets the state to true
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!((androidx.compose.runtime.snapshots.SnapshotStateList) this.target).isEmpty());
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
