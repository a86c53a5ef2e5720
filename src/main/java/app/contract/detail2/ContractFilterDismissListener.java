package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

import datespinner.DateChangeListener;

// Listener that refreshes the applied filter count when notified
public final class ContractFilterDismissListener implements DateChangeListener {

    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterDismissListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    /**
     * Every notification recomputes the count from the activity, the same as the reset and close
     * listeners.
     */
    @Override
    public void onDateChanged() {

        activity.updateFilterCount(); // Update the count of applied filters

    }
}
