package app.contract.detail2;

import com.zoho.contract.activity.RevisionFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listener for filter count changes
public final class RevisionFilterCountListener implements Function1<Integer, Unit> {

    public final RevisionFilterActivity activity;

    // Constructor
    public RevisionFilterCountListener(RevisionFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer count) {
        // The count argument is unused. The title is rebuilt from the activity's state.
        // Unit.INSTANCE satisfies Function1's return type.
        activity.updateTitle(); // Update the title of the activity with new count
        return Unit.INSTANCE;
    }
}
