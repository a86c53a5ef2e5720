/*
 * Reacts to an approval click: when the analytics tracking level is any of the four usage-tracking
 * levels, it logs an approve event. It then shows the renew control if approval can proceed, or
 * the approve control if not. It is a three-argument function so it fits a callback slot, and both
 * integer arguments are ignored.
 */
package app.contract.viewmodel

import analytics.AnalyticsConfig
import tracking.TrackingLevel
import app.analytics2.EngagementTracker

class ApprovalClickTracker(val viewModel: ContractViewModel2) :
    Function3<Boolean, Int?, Int?, Unit> {
    override operator fun invoke(_proceedFlag: Boolean, firstValue: Int?, secondValue: Int?) {
         var  eventData = HashMap<String,String>()
         eventData.put("canProceedForApproval",_proceedFlag.toString())
        // Analytics failures are swallowed so the visibility change below always runs.
        try {

            if ((AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII) || (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII) || (AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII) || (AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII)) {

                EngagementTracker.trackEvent("APPROVE_CLICKED", "CONTRACTS_GROUP")

            }
        }
        catch (e: Exception){ }
        if (_proceedFlag) viewModel.renewEnabled.value = true
        else viewModel.approveVisible.value = true
    }
}
