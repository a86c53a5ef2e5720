/*
 * Resets the counterparty list to an unfiltered state. It marks the status as loading, replaces
 * the filter with a fresh CounterPartyFilter, reloads through the fragment and clears the period
 * selection, then records an engagement event.
 */
package app.counterparties

import android.view.View
import app.analytics.TrackingConfig
import app.analytics.TrackingLevel
import app.analytics2.EngagementTracker
import app.counterparty.CounterPartyFilter

class ClearFilterClickListener(private val fragment: PlanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val vm = fragment.viewModel
        // The status is set before refreshData runs, so observers see Loading first.
        vm.statusLive.value = "Loading"
        val vm2 = fragment.viewModel
        vm2.filterState = CounterPartyFilter()
        fragment.refreshData()
        val vm3 = fragment.viewModel
        vm3.isPeriodSelected.value = false
        // Only track the event when the user's consent level allows usage tracking
        try {
            if (TrackingConfig.getLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII ||
                TrackingConfig.getLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                TrackingConfig.getLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                TrackingConfig.getLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            ) {
                EngagementTracker.trackEvent("COUNTERPARTIES_FILTER_CLEARED", "COUNTERPARTIES_GROUP")
            }
        } catch (ignored: Exception) {
        }
    }
}
