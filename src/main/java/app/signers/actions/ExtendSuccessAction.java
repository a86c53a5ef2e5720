/*
 * No-argument action that closes an ExtendSignExpiryActivity with result code 1000.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExtendSuccessAction implements Function0 {
    public final ExtendSignExpiryActivity activity;

    public ExtendSuccessAction(ExtendSignExpiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        // This is set before finish() so that the caller receives 1000 rather than any earlier
        // result.
        activity.setResult(1000);
        activity.finish();
        return Unit.INSTANCE;
    }
}
