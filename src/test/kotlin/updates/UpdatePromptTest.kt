package updates

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.signedInEarlier
import support.startFromLauncher

/**
 * A new user (no organisation yet) opens the app while the update server offers a newer
 * version than the one installed; the create-or-join screen he reaches shows the update prompt,
 * and after "Remind me later" the app opens again without it (the offer's reminder days have not
 * passed).
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun offeredUpdateShowsAndRemindLaterKeepsItAway() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        server.data().addProperty("currentUser", "71000005")
        signedInEarlier(app, server, "71000005", "sam.carter@example.org", "Sam Carter")
        // The app was installed from the store (the update module reads its installer).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")

        val first = startFromLauncher(app).visible()
        assertEquals(CreateOrJoinOrganizationActivityRevamp::class.java, first.get().javaClass)
        val fragments = (first.get() as FragmentActivity).supportFragmentManager
        waitFor { fragments.findFragmentByTag("appupdatealert") != null }
        // The installed version asked for the update.
        assertTrue(server.requests().toString(), server.requests().any { "getupdates?appversion=1.1.3" in it })
        val prompt = fragments.findFragmentByTag("appupdatealert") as DialogFragment
        val view = prompt.dialog!!.window!!.decorView
        assertEquals("What's new", view.findViewById<android.widget.TextView>(com.zoho.zennonix.appupdates.R.id.title)!!.text)
        view.findViewById<View>(com.zoho.zennonix.appupdates.R.id.remindLater)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(fragments.findFragmentByTag("appupdatealert"))
        first.pause().stop().destroy()

        val again = startFromLauncher(app).visible()
        ShadowLooper.idleMainLooper()
        assertEquals(CreateOrJoinOrganizationActivityRevamp::class.java, again.get().javaClass)
        assertNull((again.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("appupdatealert"))
    }
}
