package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

import datespinner.DateChangeListener;

// Listener that refreshes the applied filter count when notified
public final class ContractFilterCancelListener implements DateChangeListener {

    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterCancelListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    /**
     * Each notification triggers a full recount from the activity's state. Nothing from the event
     * is used.
     */
    @Override
    public void onDateChanged() {

        activity.updateFilterCount(); // Update the count of applied filters

    }
}
