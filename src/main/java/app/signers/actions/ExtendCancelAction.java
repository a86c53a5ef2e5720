/*
 * No-argument action that closes an ExtendSignExpiryActivity with result code 111.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExtendCancelAction implements Function0 {
    public final ExtendSignExpiryActivity activity;

    public ExtendCancelAction(ExtendSignExpiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        // The result is set before finish() so that 111 is the result delivered to the caller.
        activity.setResult(111);
        activity.finish();
        return Unit.INSTANCE;
    }
}
