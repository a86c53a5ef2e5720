/*
 * No-argument action whose behaviour is chosen by an int type. Type 0 treats the stored object as
 * an a0_2 and calls its p(). Any other type treats the object as a RecurringViewModel and calls
 * selectedIndex.m(null, 1).
 */
package app.signers.actions;

import B2.a0_2;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int type;

    public final Object object;

    /**
     * The object's class must match type, or invoke throws ClassCastException; for example, type 5
     * with an a0_2 object fails.
     */
    public ActionCallback(Object obj, int type) {
        this.type = type;
        this.object = obj;
    }

    @Override
    public final Object invoke()
    {
        switch (this.type) {
            case 0:
                ((a0_2) this.object).p();
                return Unit.INSTANCE;
            default:
                ((RecurringViewModel) this.object).selectedIndex.m(null, 1);
                return Unit.INSTANCE;
        }
    }
}
