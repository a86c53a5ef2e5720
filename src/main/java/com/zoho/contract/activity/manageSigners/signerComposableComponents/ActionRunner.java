/*
 * Adapts a stored no-argument callback to Function0: invoking this object calls onClick once and
 * returns Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Unit> {
    public final int branch;
    public final Function0 onClick;

    public ActionRunner(Function0 onClick, int branch) {
        this.branch = branch;
        this.onClick = onClick;
    }

    @Override
    public final Unit invoke() {
        // Case 0 and every other value make the same call, so the value of branch has no effect on
        // the outcome.
        switch (this.branch) {
            case 0:
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
