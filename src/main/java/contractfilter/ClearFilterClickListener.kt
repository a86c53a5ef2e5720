/*
 * Handles a tap on the clear-filter control: resets the fragment's tab counts, applies an empty
 * ActivitiesTwoFilter through the view model, then logs a usage event if the tracking level allows
 * it.
 */
package contractfilter

import android.view.View
import app.analytics2.EngagementTracker
import com.zoho.contract.contractactivity.viewmodel.ActivitiesTwoFilter
import analytics.AnalyticsConfig
import tracking.TrackingLevel

class ClearFilterClickListener(private val fragment: ActivitiesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.resetTabCounts()
        fragment.viewModel?.applyFilter(
            ActivitiesTwoFilter()
        )
        // Any exception from tracking is swallowed, and the filter has already been cleared by
        // then.
        try {
            if(isUsageTrackingEnabled()) EngagementTracker.trackEvent("ACTIVITIES_FILTER_CLEARED", "ACTIVITIES_GROUP")
        }catch (e : Exception){}
    }

    private fun isUsageTrackingEnabled() : Boolean {
        // The four usage-tracking levels enable the event, with or without PII; every other level
        // returns false.
        return when(AnalyticsConfig.getTrackingLevel()) {
            TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII,
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII,
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> true
            else -> false
        }

    }
}
