/*
 * Reacts to the update-contact result. On true it tags the result intent with CONTACTUPDATED,
 * returns RESULT_OK, closes the activity, clears the archived flag and records an engagement
 * event. False does nothing.
 */
package app.contacts.activity

import android.app.Activity
import analytics.AnalyticsConfig
import tracking.TrackingLevel
import app.analytics2.EngagementTracker
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class ContactUpdatedObserver(private val activity: AddOrEditContactsActivity):
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if(p1) {
            activity.resultIntent.putExtra("CONTACTUPDATED", "TRUE")
            activity.setResult(Activity.RESULT_OK, activity.resultIntent)
            activity.finish()
            activity.viewModel?.isArchived?.value = false
            try {
                // Only the four usage-tracking levels send the event, and an Exception while
                // checking or sending is swallowed so the close still stands.
                if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                    || AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                    || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                    || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII) {
                    EngagementTracker.trackEvent("CONTACT_UPDATED",
                        "COUNTERPARTIES_GROUP")
                }
            } catch (ex: Exception) {
            }
        }
    }
}
