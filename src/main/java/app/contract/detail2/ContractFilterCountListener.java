package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listener for filter count changes
public final class ContractFilterCountListener implements Function1<Integer, Unit> {

    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterCountListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer count) {
        // The count argument is ignored because the activity recomputes its title itself.
        // Unit.INSTANCE is returned because Function1 requires a value.
        activity.updateTitle(); // Update the title of the activity with new count
        return Unit.INSTANCE;
    }
}
