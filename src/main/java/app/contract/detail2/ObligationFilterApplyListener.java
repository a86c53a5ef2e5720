/*
 * Click handler that opens the obligation filter fragment by calling showFilterFragment on
 * ContractObligationFilterActivity. The clicked view itself is ignored.
 */
package app.contract.detail2;

import android.view.View;

import com.zoho.contract.activity.ContractObligationFilterActivity;

// Listener for handling apply filter action
public final class ObligationFilterApplyListener implements View.OnClickListener {

    public final ContractObligationFilterActivity activity;

    // Constructor
    public ObligationFilterApplyListener(ContractObligationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFilterFragment();
    }
}
