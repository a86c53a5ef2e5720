/*
 * Click listener that calls showFilterFragment on the held ObligationsFilterActivity for every
 * click, whichever View fired it.
 */
package app.contract.ui5;

import android.view.View;

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;

public final class ObligationsFilterClickListener implements View.OnClickListener {
    public final ObligationsFilterActivity activity;

    public ObligationsFilterClickListener(ObligationsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showFilterFragment();
    }
}
