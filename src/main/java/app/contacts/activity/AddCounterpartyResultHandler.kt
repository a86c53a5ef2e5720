/*
 * Handles the yes-or-no outcome of adding a counterparty from AddCounterPartyActivity. On success
 * it returns RESULT_OK with a marker extra and closes the activity. On failure it shows a red
 * snackbar on the activity's parent layout. Both paths then record an engagement event, but only
 * when usage tracking is enabled.
 */
package app.contacts.activity

import android.app.Activity
import android.content.Intent
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddCounterPartyActivity
import app.analytics2.EngagementTracker
import app.ui3.UiUtils
import usagetracking.UsageTracker

class AddCounterpartyResultHandler(
    private val activity: AddCounterPartyActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            val resultIntent = Intent()
            resultIntent.putExtra("COUNTERPARTYADDED", "TRUE")
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()

            // This runs after finish(). Any exception from the tracking check or the event call is
            // caught and dropped, so it never leaves invoke.
            try {
                if (UsageTracker.isUsageTrackingEnabled()) {
                    EngagementTracker.trackEvent("COUNTERPARTIES_ADD_SUCCESS", "COUNTERPARTIES_GROUP")
                }
            } catch (e: Exception) {
                // ignored
            }
        } else {
            UiUtils.showSnackbar(
                activity.binding.parentLayout,
                activity.getString(R.string.counterparty_add_failure),
                activity,
                R.drawable.shape_snackbar_red
            )

            try {
                if (UsageTracker.isUsageTrackingEnabled()) {
                    EngagementTracker.trackEvent("COUNTERPARTIES_ADD_FAILURE", "COUNTERPARTIES_GROUP")
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }
}
