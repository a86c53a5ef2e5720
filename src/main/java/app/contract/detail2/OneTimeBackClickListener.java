/*
 * Click handler that sends any tap on its view through the activity's onBackPressed, so the tap
 * acts like the system back action.
 */
package app.contract.detail2;

import android.view.View;

import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity;

// Listener for handling back navigation click action
public final class OneTimeBackClickListener implements View.OnClickListener {

    public final OneTimeOrNoTaskObligationActivity activity;

    // Constructor
    public OneTimeBackClickListener(OneTimeOrNoTaskObligationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
