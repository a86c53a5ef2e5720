/*
 * Handles the result of the add-or-edit counterparty screen. On an OK result with data, each of
 * two string extras that reads TRUE in any letter case shows its own success snackbar and reloads
 * the fragment. The two checks are independent, so if both extras say TRUE the user sees two
 * snackbars and refreshData runs twice.
 */
package app.counterparties

import analytics.AnalyticsConfig
import app.analytics2.EngagementTracker
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tracking.TrackingLevel
import app.ui3.UiUtils

class CounterPartyResultCallback(val fragment: PlanFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing extra gives null, and the nullable equals returns false for it; "true"
                // or "True" also match.
                if (data.getStringExtra("COUNTERPARTYADDED").equals("TRUE", ignoreCase = true)) {
                    UiUtils.showSnackbar(fragment.dataBinding.parentLayout, fragment.getString(R.string.config_created_sucessfully), fragment.requireActivity(), R.color.bottom_in_app_notification_success)
                    fragment.refreshData()
                }
                if (data.getStringExtra("COUNTERPARTYUPDATED").equals("TRUE", ignoreCase = true)) {
                    // Tracking runs only for the four usage-tracking levels, and any exception
                    // from it is swallowed, so the snackbar and refresh below still happen.
                    try {
                        if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                            || AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                            || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                            || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                        ) {
                            EngagementTracker.trackEvent("COUNTERPARTIES_UPDATED", "COUNTERPARTIES_GROUP")
                        }
                    } catch (e: Exception) {
                        // Tracking failures are ignored.
                    }
                    UiUtils.showSnackbar(fragment.dataBinding.parentLayout, fragment.getString(R.string.config_updated_sucessfully), fragment.requireActivity(), R.color.bottom_in_app_notification_success)
                    fragment.refreshData()
                }
            }
        }
    }
}
