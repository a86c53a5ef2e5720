package deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.com.zoho.contracts.deeplinking.DeepLinkingActivity
import com.zoho.contracts.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An invite link (VIEW .../invite/<code>) opens the deep-link screen through the manifest's
 * filter; with nobody signed in it hands the invite code on to onboarding and closes.
 */
@RunWith(RobolectricTestRunner::class)
class InviteDeepLinkTest {

    @Test
    fun inviteLinkGoesToOnboardingWithTheCode() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://contracts.example/invite/abc123"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.resolveActivity(link, 0)!!
        assertEquals(DeepLinkingActivity::class.java.name, handler.activityInfo.name)

        // The screen routes while it is created (its loading box animates for as long as it shows).
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).create().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS JOIN INVITE URL", false))
        assertEquals("abc123", next.getStringExtra("INVITE URL"))
        assertTrue(activity.isFinishing)
    }
}
