/*
 * Click listener that calls applyFilters on the held ApprovalsFilterActivity each time it fires;
 * the clicked View is never read, so one instance can serve several views.
 */
package app.contract.ui5;

import android.view.View;

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

public final class ApprovalsFilterRefreshClickListener implements View.OnClickListener {
    public final ApprovalsFilterActivity activity;

    public ApprovalsFilterRefreshClickListener(ApprovalsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = ApprovalsFilterActivity.DEFAULT_INDEX;
        activity.applyFilters();
    }
}
