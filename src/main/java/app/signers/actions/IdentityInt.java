/*
 * Int function that returns its argument unchanged after reading AddOrEditSigners.stable.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import kotlin.jvm.functions.Function1;

public final class IdentityInt implements Function1 {
    public IdentityInt() {
    }

    public final int invoke(int value) {
        // reading the static field triggers AddOrEditSigners class initialization
        int stable = AddOrEditSigners.stable;
        return value;
    }

    @Override
    public Object invoke(Object value) {
        // This unboxes an Integer and boxes the result back, so invoke(7) returns 7; a null
        // argument throws NullPointerException.
        return invoke(((Integer) value).intValue());
    }
}
