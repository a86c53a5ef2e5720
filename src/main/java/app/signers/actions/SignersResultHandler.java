/*
 * One-argument action that maps an Integer outcome to an activity result on an AddOrEditSigners
 * and then finishes the activity: 0 gives 1000, 1 gives 1001 and 2 gives 1002.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignersResultHandler implements Function1 {
    public final AddOrEditSigners activity;

    public SignersResultHandler(AddOrEditSigners activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        // Unboxing throws NullPointerException for null, before any result is set or finish() is
        // called.
        int i = (Integer) object;

        switch (i) {
            // Any value other than 0, 1 or 2 sets no result, so the activity finishes with
            // whatever result it already had; for example, 3 only finishes.
            default:
                break;
            case 0: {
                this.activity.setResult(1000);
                break;
            }
            case 1: {
                this.activity.setResult(1001);
                break;
            }
            case 2: {
                this.activity.setResult(1002);
            }
        }

        // finish() runs for every non-null input, after any result has been set.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
