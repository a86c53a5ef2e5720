/*
 * DateChangeListener that answers each onDateChanged by calling updateFilterCount on the held
 * ObligationsFilterActivity; no date value is passed along with the change.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;

import datespinner.DateChangeListener;

public final class ObligationsFilterFinishListener implements DateChangeListener {
    public final ObligationsFilterActivity activity;

    public ObligationsFilterFinishListener(ObligationsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateChanged() {
        activity.updateFilterCount();
    }
}
