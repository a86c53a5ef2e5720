// Stand-in for the analytics SDK ("zennonix") core's analytics settings and engagement intake: whether
// activity and session screens are tracked, the analytics module, and the tracker the screen tracker
// hands finished screens to. Only the members the application calls.
package app.analytics2

import app.engagement.AnalyticsEvent
import com.zoho.zennonix.analytics.AnalyticsModuleImpl
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.d_2

object AnalyticsHolder {

    /** Screens of fragments are tracked (the SDK's default). */
    @JvmField
    var activityTrackingEnabled = true

    /** Screens of activities are tracked (the SDK's default). */
    @JvmField
    var sessionTrackingEnabled = true

    internal val analyticsModule: AnalyticsModuleImpl get() = AnalyticsModuleImpl

    /** Takes engagements for the analytics module, with the device state read just before. */
    object Tracker {
        /** Reads the device state (battery) that the next readings (d_2.a_2.a()) report. */
        fun prepare() {
            d_2.battery = ZennonixModule.ModuleUtils.getCurrentModuleId()
        }

        fun addEngagement(engagement: AnalyticsEvent) {
            AnalyticsModuleImpl.trackEngagement(engagement)
        }
    }

    val tracker = Tracker
}
