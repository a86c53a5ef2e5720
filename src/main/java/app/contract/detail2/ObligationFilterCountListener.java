package app.contract.detail2;

import com.zoho.contract.activity.ContractObligationFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listener for filter count changes
public final class ObligationFilterCountListener implements Function1<Integer, Unit> {

    public final ContractObligationFilterActivity activity;

    // Constructor
    public ObligationFilterCountListener(ContractObligationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer count) {
        // The count argument is unused. The action bar title is recomputed from the activity's
        // state.
        activity.updateActionBarTitle(); // Update the title of the activity with new count
        return Unit.INSTANCE;
    }
}
