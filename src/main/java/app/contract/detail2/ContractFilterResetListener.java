package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

import datespinner.DateChangeListener;

// Listener that refreshes the applied filter count when notified
public final class ContractFilterResetListener implements DateChangeListener {

    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterResetListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    /**
     * Fired on each date change. The count is rebuilt from the activity's state, not from the
     * event.
     */
    @Override
    public void onDateChanged() {

        activity.updateFilterCount(); // Update the count of applied filters

    }
}
