/*
 * Click listener that calls resetFilters on the held ApprovalsFilterActivity on every click,
 * whichever View was clicked, so it can be attached to several views at once.
 */
package app.contract.ui5;

import android.view.View;

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

public final class ApprovalsFilterResetClickListener implements View.OnClickListener {
    public final ApprovalsFilterActivity activity;

    public ApprovalsFilterResetClickListener(ApprovalsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = ApprovalsFilterActivity.DEFAULT_INDEX;
        activity.resetFilters();
    }
}
