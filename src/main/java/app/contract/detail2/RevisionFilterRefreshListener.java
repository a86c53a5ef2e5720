package app.contract.detail2;

import com.zoho.contract.activity.RevisionFilterActivity;

import datespinner.DateChangeListener;

// Listener for handling data refresh
public final class RevisionFilterRefreshListener implements DateChangeListener {

    public final RevisionFilterActivity activity;

    // Constructor
    public RevisionFilterRefreshListener(RevisionFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged() {
        // Any date change triggers a full recount. No date value is passed in.
        activity.updateFilterCount(); // Update the count of applied filters
    }
}
