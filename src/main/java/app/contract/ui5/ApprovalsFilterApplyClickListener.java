package app.contract.ui5;

import android.view.View;

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

/**
 * Click handler that opens the held activity's counterparty picker; the clicked view is ignored.
 */
public final class ApprovalsFilterApplyClickListener implements View.OnClickListener {
    public final ApprovalsFilterActivity activity;

    public ApprovalsFilterApplyClickListener(ApprovalsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideFilterFragment();
        activity.showCounterPartyFragment();
    }
}
