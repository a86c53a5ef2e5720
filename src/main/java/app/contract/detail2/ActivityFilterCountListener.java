package app.contract.detail2;

import com.zoho.contract.activity.ContractActivityFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listener for filter count changes
public final class ActivityFilterCountListener implements Function1<Integer, Unit> {

    public final ContractActivityFilter activity;

    // Constructor
    public ActivityFilterCountListener(ContractActivityFilter activity) {
        this.activity = activity;
    }

    /**
     * count is unused. updateTitle reads what it needs from the activity.
     */
    @Override
    public Unit invoke(Integer count) {
        activity.updateTitle(); // Method to update the title with the new count
        return Unit.INSTANCE;
    }
}
