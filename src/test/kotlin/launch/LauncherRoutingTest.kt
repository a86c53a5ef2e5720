/*
 * Resolves the app's home-screen entry to LaunchPageActivity, starts it with that intent and waits
 * for it to finish, then checks that the activity it started is onboarding. The wait polls the
 * main looper because the routing happens after create, once the session settles asynchronously.
 */
package launch

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.activity.LaunchPageActivity
import com.zoho.contracts.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher, opened from the home screen on a first start, shows its splash binding and
 * hands over to onboarding, leaving the back stack.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherRoutingTest {

    @Test
    fun firstStartOpensOnboarding() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if this package declares no launcher activity or more than one.
        val launcher = app.packageManager.queryIntentActivities(home, 0).single()
        assertEquals(LaunchPageActivity::class.java.name, launcher.activityInfo.name)

        val activity = Robolectric.buildActivity(LaunchPageActivity::class.java, home).setup().get()
        // Polls up to 500 times, 20 ms apart, about ten seconds, running main-thread work each
        // round; a timeout shows up as a failure of the isFinishing assertion below.
        for (i in 0 until 500) {
            if (activity.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        // nextStartedActivity returns the intent the launcher started, so this checks where the
        // launcher handed over.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
