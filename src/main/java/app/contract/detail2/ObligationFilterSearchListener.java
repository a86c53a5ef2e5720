package app.contract.detail2;

import android.view.View;

import com.zoho.contract.activity.ContractObligationFilterActivity;

// Listener that shows the filter fragment on click
public final class ObligationFilterSearchListener implements View.OnClickListener {

    public final ContractObligationFilterActivity activity;

    // Constructor to initialize the activity reference
    public ObligationFilterSearchListener(ContractObligationFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * Despite the name, no search runs here. The click only opens the filter fragment.
     */
    @Override
    public void onClick(View v) {
        activity.showFilterFragment(); // Show the filter dialog fragment
    }
}
