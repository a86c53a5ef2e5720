package app.contract.detail2;

import android.view.View;

import com.zoho.contract.activity.ContractListingActivityFilter;

// Listener for handling apply filter button click
public final class ContractFilterApplyListener implements View.OnClickListener {

    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterApplyListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same action as ContractFilterClickListener: it opens the filter fragment and applies
        // nothing itself.
        activity.showFilterFragment(); // Call method to show filter fragment
    }
}
