/*
 * Checks that one click on the settings screen's third toggle lowers the stored tracking level
 * from usage and crash tracking with personal data to crash tracking with personal data only. The
 * level is read through AppContextProvider before and after the click, so the test relies on the
 * application having been created first.
 */
package feedback

import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import provider.AppContextProvider
import tracking.TrackingLevel

/** The analytics settings screen stores the user's tracking choice with the analytics core. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    @Test
    fun turningUsageTrackingOffKeepsCrashTracking() {
        // The return value is not used; the call is made for its side effect of having Robolectric
        // create the application, whose start stores the initial level.
        ApplicationProvider.getApplicationContext<ContractsApplication>()
        // The application's start stored "everything, with personal data".
        assertEquals(TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII.value, AppContextProvider.trackingSettings().status())
        val activity = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().get()

        // The click goes through the switch's own listener, as a user's tap would; the !! fails
        // early if the layout has no such toggle.
        activity.findViewById<SwitchCompat>(com.zoho.zennonix.ui.R.id.third_setting_toggle)!!.performClick()

        assertEquals(TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII.value, AppContextProvider.trackingSettings().status())
    }
}
