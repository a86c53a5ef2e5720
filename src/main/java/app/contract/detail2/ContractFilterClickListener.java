package app.contract.detail2;

import android.view.View;

import com.zoho.contract.activity.ContractListingActivityFilter;

// Listener for handling filter click action
public final class ContractFilterClickListener implements View.OnClickListener {

    /**
     * The view holding this listener keeps the activity reachable for as long as it holds it.
     */
    public final ContractListingActivityFilter activity;

    // Constructor
    public ContractFilterClickListener(ContractListingActivityFilter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFilterFragment(); // Call method to show filter fragment
    }
}
