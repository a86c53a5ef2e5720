package app.contract.ui2

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsConfig
import app.analytics2.EngagementTracker
import app.chart.setup.CalendarFragment
import app.dashboard.CalendarDetailViewModel
import com.zoho.contracts.CalendarEvents
import tracking.TrackingLevel

class CallbackDispatcher(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val hierarchyJson = value as String?
                if (hierarchyJson != null) {
                    val bundle = Bundle()
                    bundle.putString("APPROVAL_HIERARCHY_DATA", hierarchyJson)
                    (owner as ContactTypeFragment).setFragmentResult("SHOW_HIERARCHY_PAGE", bundle)
                }
            }

            else -> {
                val calendarEvents = value as CalendarEvents
                // The event is only logged when usage tracking is enabled
                try {
                    // Each comparison reads the tracking setting again.
                    if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                        || AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                        || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                        || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                    ) {
                        EngagementTracker.trackEvent(
                            "CALENDAR_EVENTS_LOADED",
                            "CALENDAR_GROUP"
                        )
                    }
                } catch (e: Exception) {
                }
                val fragment = owner as CalendarFragment
                // The fragment's own view model (the one its viewModels() delegate holds).
                ViewModelProvider(fragment)[CalendarDetailViewModel::class.java].populateEvents(fragment.calendarView)
            }
        }
    }
}
