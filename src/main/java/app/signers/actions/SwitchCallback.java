/*
 * No-argument action chosen by an int type. Type 0 closes an AddOrEditSigners with result code
 * 222. Any other type calls selectedIndex.m(null, 1) on a RecurringViewModel.
 */
package app.signers.actions;

import app.contract.detail.RecurringViewModel;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallback implements Function0 {
    public final int type;
    public final Object object;

    /**
     * The object's class must match type, or invoke throws ClassCastException.
     */
    public SwitchCallback(Object obj, int type) {
        this.type = type;
        this.object = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                AddOrEditSigners activity = (AddOrEditSigners) this.object;
                // The result is set before finish() so that the caller receives 222.
                activity.setResult(222);
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                ((RecurringViewModel) this.object).selectedIndex.m(null, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
