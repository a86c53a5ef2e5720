/*
 * Simulates five sessions on an install dated ten days back, each one opening the analytics
 * settings screen. The first four, each torn down fully, must show no dialog; after the fifth the
 * latest dialog is the rating prompt, whose neutral button starts the feedback screen with source
 * "2". That very intent is then used to build the feedback screen, whose email picker must offer
 * the anonymous choice first.
 */
package feedback

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The app, installed ten days ago, is opened five times; the fifth time the rating
 * prompt shows, and its "send feedback" button opens the feedback screen.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptFeedbackTest {

    /**
     * Creates, starts and resumes the screen, then runs queued main-thread work so anything posted
     * during start-up, such as the prompt, is shown before the caller checks dialogs.
     */
    private fun openApp(): ActivityController<ZennonixAnalyticsSettingsActivity> =
        Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun fifthSessionShowsRatingPromptThatLeadsToFeedback() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // Edits the package info Robolectric keeps for this app so the first install time lies ten
        // days in the past.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000
        // Each session is destroyed so the next openApp begins a new one; after four sessions no
        // dialog may have appeared.
        repeat(4) { openApp().pause().stop().destroy() }
        assertNull(ShadowDialog.getLatestDialog())

        openApp()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Running the main looper lets the work the click posts, including starting the feedback
        // screen, complete before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(IZAFeedbackActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("source"))
        val feedback = Robolectric.buildActivity(IZAFeedbackActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val emails = feedback.findViewById<AppCompatSpinner>(com.zoho.zennonix.feedback.R.id.mailLayout)!!
        // The expected text is read from the feedback library's string resource, so the check
        // follows that resource rather than a fixed string.
        assertEquals(app.getString(com.zoho.zennonix.feedback.R.string.zennonix_feedback_anonymously), emails.adapter.getItem(0))
    }
}
