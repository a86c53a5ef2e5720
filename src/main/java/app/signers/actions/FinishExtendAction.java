/*
 * No-argument action that finishes an ExtendSignExpiryActivity without setting a result code.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishExtendAction implements Function0 {
    public final ExtendSignExpiryActivity activity;

    public FinishExtendAction(ExtendSignExpiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        // Whatever result was set earlier, if any, is the one delivered to the caller.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
