package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.content.Intent
import analytics.AnalyticsConfig
import analytics.TrackingLevel
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import app.chart.setup.TabbedFragment
import app.analytics2.EngagementTracker

/**
 * operation 0 passes the result on to target. Any other value treats target as a TabbedFragment.
 */
class ConsentOrAccessDeniedHandler(
    private val target: Any, // Type depends on the caller
    private val operation: Int // How to handle the result
) : (Boolean) -> Unit {
    override fun invoke(consented: Boolean) {
        when (operation) {
            // target must be a (Boolean) -> Unit here, or the cast throws.
            0 -> (target as (Boolean) -> Unit)(consented)
            else -> {
                // With a non-zero operation, a false result does nothing.
                if (consented) {
                    // Any failure while reading the tracking level or sending the event is
                    // ignored, so the redirect below still runs.
                    try {
                        if (AnalyticsConfig.trackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII ||
                            AnalyticsConfig.trackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                            AnalyticsConfig.trackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                            AnalyticsConfig.trackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                        ) {
                            EngagementTracker.trackEvent("SCHEDULE_REMINDER_ERROR", "SCHEDULE_REMINDER_GROUP")
                        }
                    } catch (e: Exception) {
                    }
                    (target as TabbedFragment).run {
                        startActivity(Intent(requireContext(), AccessDeniedErrorActivity::class.java))
                        // Closes the host activity after starting the error screen, so the user
                        // cannot go back to it.
                        activity?.finish()
                    }
                }
            }
        }
    }
}
