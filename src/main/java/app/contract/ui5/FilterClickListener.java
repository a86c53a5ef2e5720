/*
 * Click listener that, for a click on any view, calls showFilterFragment on the
 * ObligationsFilterActivity given at construction; the clicked view itself is ignored.
 */
package app.contract.ui5;

import android.view.View;

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final ObligationsFilterActivity activity;

    public FilterClickListener(ObligationsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showFilterFragment();
    }
}
