/*
 * Runs one of three actions chosen by kind when invoked with no arguments. Kind 0 sets the target
 * state to Boolean.FALSE, kind 1 flips the Boolean it holds, and any other kind calls refresh on
 * an OnboardingViewModel target.
 */
package app.contract.ui2;

import app.dashboard.OnboardingViewModel;

import d0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((u0_2) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                u0_2 mutableState2 = (u0_2) this.target;
                // A null state value throws NullPointerException on unboxing, and a non-Boolean
                // value throws ClassCastException.
                boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                mutableState2.setValue(!booleanValue);
                return Unit.INSTANCE;
            default:
                ((OnboardingViewModel) this.target).refresh();
                return Unit.INSTANCE;
        }
    }
}
