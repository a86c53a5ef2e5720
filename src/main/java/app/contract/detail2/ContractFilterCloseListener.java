package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

import datespinner.DateChangeListener;

// Listener that refreshes the applied filter count when notified
public final class ContractFilterCloseListener implements DateChangeListener {

    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterCloseListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    /**
     * Every notification recomputes the applied filter count, the same as
     * ContractFilterResetListener.
     */
    @Override
    public void onDateChanged() {
        activity.updateFilterCount(); // Update the count of applied filters
    }
}
