/*
 * Click handler that either writes false into a MutableState or hands the state to
 * CreateOrJoinScreen.setFlag with false, chosen by its variant.
 */
package app.approvals.ui;

import com.zoho.contracts.onboarding.CreateOrJoinScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState $expanded;

    public ClearFlagAction(int variant, androidx.compose.runtime.MutableState expanded) {
        this.variant = variant;
        $expanded = expanded;
    }

    @Override
    public final Object invoke() {
        // 0 only closes; any other variant sets the flag off.
        switch (variant) {
            case 0:
                $expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Every nonzero variant ends here, negative ones included; the state is passed on
                // rather than written here.
                CreateOrJoinScreen.setFlag($expanded, false);
                return Unit.INSTANCE;
        }
    }
}
