package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls updateTitle for any Integer argument; the value itself never changes the call.
 */
public final class ApprovalsFilterIntegerCallback implements Function1 {
    public final ApprovalsFilterActivity activity;

    public ApprovalsFilterIntegerCallback(ApprovalsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Integer it = (Integer) value;
        activity.updateTitle();
        return Unit.INSTANCE;
    }
}
